/*
 * Shows videos as selectable RecyclerView rows, each with a Glide thumbnail loaded from the
 * video's path. setItems supplies the list and both callbacks; until then, items is null and the
 * adapter reports no rows. Each bind sets the check mark from VideoInfo.isSelected and installs a
 * tap handler. That handler flips the flag on the model, shows or hides the mark in place and
 * passes the video to onSelectionCallback.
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
import app.binding.ImagePanelBinding;
import app.gallery.model.VideoInfo;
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

public final class ThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * Read through getOnSelectionCallback when a row is tapped; a null value there throws
     * UninitializedPropertyAccessException.
     */
    public Function1 onSelectionCallback;
    public final Context context;
    /**
     * Null until setItems. Taps change the selection flag of its VideoInfo entries in place, so
     * the list itself carries the selection.
     */
    public List items;

    public Function1 onClickCallback;

    public ThumbnailAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Lets the anonymous handler read the callback that is current at tap time rather than
     * capturing it at bind.
     */
    public static final Function1 getOnSelectionCallback(ThumbnailAdapter thumbnailAdapter) {
        return thumbnailAdapter.onSelectionCallback;
    }

    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final ImagePanelBinding binding;

        public ThumbnailViewHolder(ImagePanelBinding imagePanelBinding) {
            super(imagePanelBinding.getRoot());
            Intrinsics.checkNotNullParameter(imagePanelBinding, "binding");
            this.binding = imagePanelBinding;
        }

        public final ImagePanelBinding getBinding() {
            return this.binding;
        }
    }

    public void bindItem(ThumbnailViewHolder thumbnailViewHolder, int position) {
        Intrinsics.checkNotNullParameter(thumbnailViewHolder, "holder");
        List list = this.items;
        // A null items gives a null videoInfo, and the block below is skipped entirely.
        final VideoInfo videoInfo = list != null ? (VideoInfo) list.get(position) : null;
        ImagePanelBinding binding = thumbnailViewHolder.getBinding();
        final ImagePanelBinding imagePanelBinding = binding;
        // Cross-fade factory built on each bind and passed to the Glide transition below.
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        if (videoInfo != null) {
            // Cache entries are keyed by the video path, and the TextTitle color shows until the
            // frame loads. AUTOMATIC leaves the disk cache choice to Glide.
            RequestOptions requestOptions = new RequestOptions().signature(new ObjectKey(videoInfo.getPath())).skipMemoryCache(false).priority(Priority.LOW).dontAnimate().placeholder(R.color.TextTitle);
            DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
            RequestOptions requestOptions2 = requestOptions.diskCacheStrategy(diskCacheStrategy);
            Intrinsics.checkNotNullExpressionValue(requestOptions2, "diskCacheStrategy(...)");
            Glide.with(this.context).load(videoInfo.getPath()).apply(requestOptions2).transition(DrawableTransitionOptions.with(crossFadeFactory)).into(binding.avatarImage);
            // Re-evaluated on every bind, so a recycled holder reflects this video's flag, not the
            // flag of the one it showed before.
            if (videoInfo.isSelected()) {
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
            // The handler is a Kotlin Function1 because AppUtils.setOnClickCallback expects one;
            // invoke casts the argument to View, runs onClick and returns Unit.INSTANCE.
            AppUtils.setOnClickCallback(rootLayout, new Function1() {
                public void onClick(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // For example, tapping an unselected video sets its flag to true and shows the
                    // mark, and tapping again clears both. No adapter notify is made; only this
                    // row's view changes.
                    if (videoInfo.isSelected()) {
                        videoInfo.setSelected(false);
                        ImageView imageView3 = imagePanelBinding.selectedIv;
                        Intrinsics.checkNotNullExpressionValue(imageView3, "selectedIv");
                        FileShareUtilsKt.goneView(imageView3);
                    } else {
                        videoInfo.setSelected(true);
                        ImageView imageView4 = imagePanelBinding.selectedIv;
                        Intrinsics.checkNotNullExpressionValue(imageView4, "selectedIv");
                        AppUtils.showView(imageView4);
                    }
                    Function1 selectionCallback = ThumbnailAdapter.getOnSelectionCallback(ThumbnailAdapter.this);
                    if (selectionCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onSelectionCallback");
                        selectionCallback = null;
                    }
                    // Receives the video after its flag has been updated.
                    selectionCallback.invoke(videoInfo);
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
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ImagePanelBinding imagePanelBinding = ImagePanelBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(imagePanelBinding, "inflate(...)");
        return new ThumbnailViewHolder(imagePanelBinding);
    }

    /**
     * Replaces the list, requests a full rebind, then saves both callbacks. Rows are bound on the
     * following layout pass, after this method returns, so the handlers find the callbacks set.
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
        List videoInfoList = this.items;
        return videoInfoList != null ? videoInfoList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder only makes ThumbnailViewHolder.
        bindItem((ThumbnailViewHolder) holder, position);
    }
}
