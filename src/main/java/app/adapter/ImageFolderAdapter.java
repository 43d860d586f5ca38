/*
 * Lists photo folders. Each row shows the folder's directory, its photo count, a thumbnail of its
 * first photo loaded with Glide, and a radio button. The checked radio is the position stored
 * through Prefs, so the selection lives outside the adapter and is read back on each bind. Tapping
 * the row or its radio stores that position in Prefs and passes the folder to onFolderClick.
 * Folders without photos get a blanked row and trigger onEmpty. The folder list is held by
 * reference, so the caller owns its contents.
 */
package app.adapter;

import com.base.architecture.io.R;
import app.gallery.model.ImageInfo;

import app.gallery.model.PhotoDirectoryModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.binding.SelectableItemBinding;

import app.lock.util.Prefs;

import java.util.ArrayList;
import java.util.List;

public final class ImageFolderAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ArrayList folders;
   /**
    * Called with the PhotoDirectoryModel of the tapped row.
    */
   public final Function1 onFolderClick;
   /**
    * Called with no arguments whenever a folder with no photos is bound.
    */
   public final Function0 onEmpty;

   public ImageFolderAdapter(Context context, ArrayList folderList, Function1 callback, Function0 noFileCallback) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(folderList, "List");
      Intrinsics.checkNotNullParameter(callback, "callback");
      Intrinsics.checkNotNullParameter(noFileCallback, "noFileCallback");
      this.context = context;
      this.folders = folderList;
      this.onFolderClick = callback;
      this.onEmpty = noFileCallback;
   }

   /**
    * Stores the position before the null check, so even a tap on a null folder changes the stored
    * selection. The adapter does not redraw the radios here.
    */
   public static final void handleThumbClick(int $position, PhotoDirectoryModel $folder, ImageFolderAdapter this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Prefs.setSelectedPosition($position);
      if ($folder != null) {
         this$0.onFolderClick.invoke($folder);
      }

   }

   /**
    * Does the same as handleThumbClick, so tapping the radio and tapping the row have one effect.
    */
   public static final void handleCheckClick(int $position, PhotoDirectoryModel $folder, ImageFolderAdapter this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Prefs.setSelectedPosition($position);
      if ($folder != null) {
         this$0.onFolderClick.invoke($folder);
      }

   }

   @Override
   public ImageFolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      SelectableItemBinding binding = SelectableItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new ImageFolderViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.folders.size();
   }

   /**
    * Only a folder with at least one photo gets content. A null folder or null/empty photo list
    * calls onEmpty instead and clears the holder's views and listeners. onEmpty runs
    * on each such bind, so it can fire more than once.
    */
   public void onBindViewHolder(ImageFolderViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      PhotoDirectoryModel obj = (PhotoDirectoryModel)this.folders.get(position);
      SelectableItemBinding binding = holder.getBinding();
      if (obj != null) {
         List list = obj.getPhotoList();
         if (list != null && !list.isEmpty()) {
            TextView titleText = binding.titleText;
            String path = null;
            titleText.setText(obj != null ? obj.getDirectory() : null);
            TextView labelText = binding.labelText;
            List photoList;
            Integer photoCount;
            if (obj != null && (photoList = obj.getPhotoList()) != null) {
               photoCount = photoList.size();
            } else {
               photoCount = null;
            }

            // The count is the photo list's size as text. For example, a folder with 12 photos
            // shows "12".
            labelText.setText(String.valueOf(photoCount));
            if (obj != null) {
               List photos = obj.getPhotoList();
               if (photos != null) {
                  ImageInfo firstImage = (ImageInfo)kotlin.collections.CollectionsKt.firstOrNull(photos);
                  if (firstImage != null) {
                     path = firstImage.getPath();
                  }
               }
            }

            RequestOptions baseOptions = new RequestOptions();
            // The list is non-empty here, but if the first photo or its path is null this throws
            // NullPointerException.
            Intrinsics.checkNotNull(path);
            // The path is the cache signature, so cached thumbnails are keyed by file path.
            // RESOURCE disk caching stores the decoded image, and LOW priority lets other loads go
            // first.
            RequestOptions cacheOptions = baseOptions.signature(new ObjectKey(path)).skipMemoryCache(false).priority(Priority.LOW).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Intrinsics.checkNotNullExpressionValue(cacheOptions, "diskCacheStrategy(...)");
            // The grey placeholder covers the image view until the first photo loads or while it
            // is loading.
            Glide.with(this.context).load(path).apply(cacheOptions).placeholder(R.color.placeholder_grey).transition(DrawableTransitionOptions.withCrossFade()).into(binding.iconImage);
            // The stored Prefs position decides both the checked state and the tint, and the tint
            // is reset in both branches for recycled holders.
            if (Prefs.getSelectedPosition() == position) {
               binding.selectRadio.setChecked(true);
               CompoundButtonCompat.setButtonTintList(binding.selectRadio, ContextCompat.getColorStateList(this.context, R.color.radio_selected));
            } else {
               binding.selectRadio.setChecked(false);
               CompoundButtonCompat.setButtonTintList(binding.selectRadio, ContextCompat.getColorStateList(this.context, R.color.placeholder_grey));
            }

            // Both listeners capture this bind's position and folder, and each bind replaces them.
            binding.getRoot().setOnClickListener((v) -> {
               ImageFolderAdapter.handleThumbClick(position, obj, this, v);
            });
            binding.selectRadio.setOnClickListener((v) -> {
               ImageFolderAdapter.handleCheckClick(position, obj, this, v);
            });
            return;
         }
      }

      // Folder has no photos
      binding.titleText.setText(null);
      binding.labelText.setText(null);
      // Clearing cancels any pending load, so a recycled holder does not keep or later receive the
      // previous folder's thumbnail.
      Glide.with(this.context).clear(binding.iconImage);
      binding.selectRadio.setChecked(false);
      binding.getRoot().setOnClickListener(null);
      binding.selectRadio.setOnClickListener(null);
      this.onEmpty.invoke();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.onBindViewHolder((ImageFolderAdapter.ImageFolderViewHolder)holder, position);
   }

   public final class ImageFolderViewHolder extends RecyclerView.ViewHolder {
      public final SelectableItemBinding binding;

      public ImageFolderViewHolder(SelectableItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final SelectableItemBinding getBinding() {
         return this.binding;
      }
   }
}
