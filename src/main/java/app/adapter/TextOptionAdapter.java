/*
 * Shows LabelItem labels as chips, styling the chip at selectedPosition as selected. A click calls
 * setSelectedPosition with the holder's current position, which redraws all rows. The row matching
 * the selection then calls onSelectListener from within onBindViewHolder, so selection is reported
 * through binding, not directly from the click. onSelectListener defaults to TextNoOpCallback.
 */
package app.adapter;

import com.base.architecture.io.R;
import app.gallery.model.LabelItem;

import app.binding.TextItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TextOptionAdapter extends RecyclerView.Adapter {
   public final List items;
   /**
    * Defaults to 0, so the first chip starts selected and reports itself on its first bind.
    */
   public int selectedPosition;
   public Function1 onSelectListener;

   public TextOptionAdapter(List itemList) {
      super();
      Intrinsics.checkNotNullParameter(itemList, "itemList");
      this.items = itemList;
      this.onSelectListener = TextNoOpCallback.INSTANCE;
   }

   /**
    * Passes the click-time position, which is -1 if the holder has none. Then no chip matches and
    * every chip is drawn unselected.
    */
   public static final void onItemClick(TextOptionAdapter this$0, TextOptionViewHolder $this_apply, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
      this$0.setSelectedPosition($this_apply.getAdapterPosition());
   }

   @Override
   public TextOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      TextItemBinding binding = TextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new TextOptionViewHolder(binding);
   }

   public void onBindViewHolder(TextOptionViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      LabelItem item = (LabelItem)this.items.get(position);
      TextItemBinding binding = holder.getBinding();
      binding.textView.setText(item.getLabel());
      // Only the background differs between the two states; both branches set the same text color.
      if (this.selectedPosition == holder.getAdapterPosition()) {
         binding.textView.setBackgroundResource(R.drawable.bg_chip_selected);
         TextView textView = binding.textView;
         textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.option_text));
         // Runs on every bind of the selected row, including rebinds after scrolling or a refresh,
         // so the listener can get the same index more than once.
         this.onSelectListener.invoke(holder.getAdapterPosition());
      } else {
         binding.textView.setBackgroundResource(R.drawable.bg_chip_unselected);
         TextView textView = binding.textView;
         textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.option_text));
      }

      binding.textView.setOnClickListener((v) -> {
         TextOptionAdapter.onItemClick(this, holder, v);
      });
   }

   public final void setOnSelectListener(Function1 listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.onSelectListener = listener;
   }

   /**
    * Redraws every row, and the bind of the new selected row invokes the listener. Calling this
    * with a new index is what triggers a selection report.
    */
   public final void setSelectedPosition(int selectedPosition) {
      this.selectedPosition = selectedPosition;
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.onBindViewHolder((TextOptionAdapter.TextOptionViewHolder)holder, position);
   }

   public final class TextOptionViewHolder extends RecyclerView.ViewHolder {
      public final TextItemBinding binding;

      public TextOptionViewHolder(TextItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final TextItemBinding getBinding() {
         return this.binding;
      }
   }
}
