/*
 * Shows a list of Drawables as selectable tiles, drawing a border around the one at
 * selectedPosition. A click first reports the index to onSelectListener, then stores it as the
 * selection and redraws all rows so only that tile keeps its border. onSelectListener defaults to
 * DrawableNoOpCallback until setOnSelectListener replaces it.
 */
package app.adapter;

import app.binding.DrawableItemBinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DrawableAdapter extends RecyclerView.Adapter {
   public final List drawables;
   /**
    * Defaults to 0, so the first tile shows the border until another index is set or clicked.
    */
   public int selectedPosition;
   public Function1 onSelectListener;

   public DrawableAdapter(List imageList) {
      super();
      Intrinsics.checkNotNullParameter(imageList, "imageList");
      this.drawables = imageList;
      this.onSelectListener = DrawableNoOpCallback.INSTANCE;
   }

   /**
    * The listener runs before selectedPosition changes, so code inside it still reads the old
    * selection. The full refresh then moves the border.
    */
   public static final void onItemClick(DrawableAdapter this$0, int $position, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.onSelectListener.invoke($position);
      this$0.selectedPosition = $position;
      this$0.notifyDataSetChanged();
   }

   @Override
   public DrawableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      DrawableItemBinding binding = DrawableItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new DrawableViewHolder(binding);
   }

   public void onBindViewHolder(DrawableViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Drawable drawable = (Drawable)this.drawables.get(position);
      // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a non-selected tile takes no space for
      // its border.
      if (this.selectedPosition == holder.getAdapterPosition()) {
         holder.getBinding().selectBorder.setVisibility(0);
      } else {
         holder.getBinding().selectBorder.setVisibility(8);
      }

      holder.getBinding().drawableImage.setBackground(drawable);
      // Captures the bind-time position. The full refresh after each click rebinds rows, so the
      // captured value is renewed.
      holder.itemView.setOnClickListener((v) -> {
         DrawableAdapter.onItemClick(this, position, v);
      });
   }

   public final void setOnSelectListener(Function1 listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.onSelectListener = listener;
   }

   /**
    * Does not call notifyDataSetChanged, so rows already bound keep their old border until they
    * are rebound.
    */
   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
   }

   @Override
   public int getItemCount() {
      return this.drawables.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.onBindViewHolder((DrawableAdapter.DrawableViewHolder)holder, position);
   }

   public static final class DrawableViewHolder extends RecyclerView.ViewHolder {
      public final DrawableItemBinding binding;

      public DrawableViewHolder(DrawableItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final DrawableItemBinding getBinding() {
         return this.binding;
      }
   }
}
