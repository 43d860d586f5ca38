/*
 * Shows a list of LanguageData choices. Each row has a flag, the language name plus its
 * translation in parentheses when one exists, and a selected or unselected marker. setItems copies
 * the given list and sets the selected position. A click moves the selection to the clicked row's
 * current position, redraws all rows and passes the item's language code to onItemSelected.
 * onItemSelected defaults to OptionNoOpCallback.
 */
package app.adapter;

import com.base.architecture.io.R;
import app.gallery.model.LanguageData;

import app.binding.AppItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OptionAdapter extends RecyclerView.Adapter {
   /**
    * Starts at 0 before setItems sets it. A value matching no row leaves every row unselected.
    */
   public int selectedPosition;
   public Function1 onItemSelected = OptionNoOpCallback.INSTANCE;
   /**
    * setItems clears and refills this list, so the adapter holds its own copy of the caller's
    * items.
    */
   public List items = new ArrayList();

   public static final void onItemClick(OptionAdapter this$0, OptionViewHolder $holder, LanguageData $item, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($holder, "$holder");
      Intrinsics.checkNotNullParameter($item, "$item");
      // The position is read at click time. If the holder has none (-1), the selection becomes -1
      // and no row is redrawn, but the listener still receives the code.
      int position = $holder.getAdapterPosition();
      this$0.selectedPosition = position;
      if (position >= 0) {
         this$0.notifyDataSetChanged();
      }

      this$0.onItemSelected.invoke($item.getLanguageCode());
   }

   @Override
   public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      AppItemBinding binding = AppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new OptionViewHolder(binding);
   }

   public void onBindViewHolder(OptionViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      LanguageData item = (LanguageData)this.items.get(position);
      AppItemBinding binding = holder.getBinding();
      CharSequence translation = item.getTranslatelang();
      boolean noTranslation;
      // A null or empty translation gives the plain name. Otherwise "French" with translation
      // "Français" is shown as "French (Français)".
      if (translation != null && translation.length() != 0) {
         noTranslation = false;
      } else {
         noTranslation = true;
      }

      if (noTranslation) {
         binding.titleText.setText(item.getTypeLanguage());
      } else {
         binding.titleText.setText(item.getTypeLanguage() + " (" + item.getTranslatelang() + ")");
      }

      binding.iconImage.setImageResource(item.getFlagIcon());
      if (this.selectedPosition == position) {
         binding.selectIcon.setImageResource(R.drawable.ic_option_selected);
      } else {
         binding.selectIcon.setImageResource(R.drawable.ic_option_unselected);
      }

      // The listener is replaced on each bind and captures this bind's holder and item.
      holder.itemView.setOnClickListener((v) -> {
         OptionAdapter.onItemClick(this, holder, item, v);
      });
   }

   /**
    * The caller's list is copied, not kept, so later changes to it do not reach the adapter. All
    * rows are redrawn.
    */
   public final void setItems(List itemList, int selectedPosition) {
      Intrinsics.checkNotNullParameter(itemList, "itemList");
      this.items.clear();
      this.items.addAll(itemList);
      this.selectedPosition = selectedPosition;
      this.notifyDataSetChanged();
   }

   public final void setOnItemSelected(Function1<? super String, kotlin.Unit> listener) {
      Intrinsics.checkNotNullParameter(listener, "<set-?>");
      this.onItemSelected = listener;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.onBindViewHolder((OptionAdapter.OptionViewHolder)holder, position);
   }

   public final class OptionViewHolder extends RecyclerView.ViewHolder {
      public final AppItemBinding binding;

      public OptionViewHolder(AppItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final AppItemBinding getBinding() {
         return this.binding;
      }
   }
}
