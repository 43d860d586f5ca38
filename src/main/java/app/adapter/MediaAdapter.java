/*
 * Shows images as RecyclerView rows in which each tap toggles that image's selection. Nothing is
 * shown until setItems supplies the list and the callbacks; before that, items is null and
 * getItemCount returns 0. bindItem loads the image with Glide and shows or hides the check mark
 * from ImageInfo.isSelected. The tap handler flips that flag on the model itself, updates the mark
 * in place and reports the image to onSelectionCallback.
 */
package app.adapter;


import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.architecture.io.R;
import app.binding.ItemImagesBinding;
import app.gallery.model.ImageInfo;
import app.lock.util.AppUtils;
import app.lock.util.FileShareUtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MediaAdapter extends RecyclerView.Adapter {
    /**
     * Set only by setItems; the tap handler throws UninitializedPropertyAccessException if it is
     * still null when a row is tapped.
     */
    public Function1 onSelectionCallback;
    public final Context context;
    /**
     * Null until setItems. Rows read it by position, and taps change the selection flags of its
     * ImageInfo entries in place.
     */
    public List items;

    public Function1 onClickCallback;

    public MediaAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Static accessor that the anonymous tap handler in bindItem uses, so the callback is read at
     * tap time, not at bind time.
     */
    public static final Function1 getOnSelectionCallback(MediaAdapter mediaAdapter) {
        return mediaAdapter.onSelectionCallback;
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ItemImagesBinding binding;

        public MediaViewHolder(ItemImagesBinding itemImagesBinding) {
            super(itemImagesBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemImagesBinding, "binding");
            this.binding = itemImagesBinding;
        }

        public final ItemImagesBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Does nothing for a row when items is null. Because selection lives on the ImageInfo, a
     * rebound row shows the state left by earlier taps.
     */
    public void bindItem(MediaViewHolder mediaViewHolder, int position) {
        Intrinsics.checkNotNullParameter(mediaViewHolder, "holder");
        List list = this.items;
        final ImageInfo imageInfo = list != null ? (ImageInfo) list.get(position) : null;
        ItemImagesBinding binding = mediaViewHolder.getBinding();
        final ItemImagesBinding itemImagesBinding = binding;
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        if (imageInfo != null) {
            // The path signature keys cache entries to the file path, and the TextTitle color
            // fills the view while the load runs. AUTOMATIC lets Glide choose what to cache on
            // disk.
            RequestOptions requestOptions = new RequestOptions().signature(new ObjectKey(imageInfo.getPath())).skipMemoryCache(false).priority(Priority.LOW).dontAnimate().placeholder(R.color.TextTitle);
            DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
            RequestOptions requestOptions2 = requestOptions.diskCacheStrategy(diskCacheStrategy);
            Intrinsics.checkNotNullExpressionValue(requestOptions2, "diskCacheStrategy(...)");
            Glide.with(this.context).load(imageInfo.getPath()).apply(requestOptions2).transition(DrawableTransitionOptions.with(crossFadeFactory)).into(binding.mainImage);
            // Set on every bind so a recycled holder does not keep the previous image's check
            // mark.
            if (imageInfo.isSelected()) {
                ImageView imageView = binding.selectedIv;
                Intrinsics.checkNotNullExpressionValue(imageView, "selectedIv");
                AppUtils.showView(imageView);
            } else {
                ImageView imageView2 = binding.selectedIv;
                Intrinsics.checkNotNullExpressionValue(imageView2, "selectedIv");
                FileShareUtilsKt.goneView(imageView2);
            }
            ConstraintLayout rootLayout = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
            // AppUtils.setOnClickCallback takes a Kotlin Function1, so invoke forwards the view to
            // onClick and returns Unit.INSTANCE as that type requires.
            AppUtils.setOnClickCallback(rootLayout, new Function1() {
                public void onClick(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Toggle example: a selected image becomes unselected and its mark is hidden,
                    // and an unselected one is marked. The view is updated directly, without
                    // notifying the adapter.
                    if (imageInfo.isSelected()) {
                        imageInfo.setSelected(false);
                        ImageView imageView3 = itemImagesBinding.selectedIv;
                        Intrinsics.checkNotNullExpressionValue(imageView3, "selectedIv");
                        FileShareUtilsKt.goneView(imageView3);
                    } else {
                        imageInfo.setSelected(true);
                        ImageView imageView4 = itemImagesBinding.selectedIv;
                        Intrinsics.checkNotNullExpressionValue(imageView4, "selectedIv");
                        AppUtils.showView(imageView4);
                    }
                    // Called after the flag changes, so the callback sees the image's new
                    // selection state.
                    Function1 selectionCallback = MediaAdapter.getOnSelectionCallback(MediaAdapter.this);
                    if (selectionCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onSelectionCallback");
                        selectionCallback = null;
                    }
                    selectionCallback.invoke(imageInfo);
                }

                @Override
                public Object invoke(Object view) {
                    onClick((View) view);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemImagesBinding itemImagesBinding = ItemImagesBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemImagesBinding, "inflate(...)");
        return new MediaViewHolder(itemImagesBinding);
    }

    /**
     * Stores the list and asks RecyclerView to rebind everything, then stores both callbacks.
     * Binding runs on a later layout pass, so the callbacks are in place before any tap handler
     * can read them.
     */
    public final void setItems(List list, Function1 resultCallback, Function1 resultCallback2) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(resultCallback, "onClickCallback");
        Intrinsics.checkNotNullParameter(resultCallback2, "onSelectionCallback");
        this.items = list;
        notifyDataSetChanged();
        this.onClickCallback = resultCallback;
        this.onSelectionCallback = resultCallback2;
    }

    @Override
    public int getItemCount() {
        List imageInfoList = this.items;
        return imageInfoList != null ? imageInfoList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MediaViewHolder.
        bindItem((MediaViewHolder) holder, position);
    }
}
