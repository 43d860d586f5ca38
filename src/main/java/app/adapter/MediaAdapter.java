package app.adapter;

import J4.d_2;

import U7.F_2;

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

import h8.l_2;

import i8.s_2;

import java.util.List;

/**
 * items stays null until setItems is called, and getItemCount reports 0 until then. The selection
 * flag lives on each ImageInfo, so it survives scrolling and holder reuse.
 */
public final class MediaAdapter extends RecyclerView.Adapter {
    public l_2 onSelectionCallback;
    public final Context context;
    public List items;

    public l_2 onClickCallback;

    public MediaAdapter(Context context) {
        s_2.f(context, "context");
        this.context = context;
    }

    /**
     * The row listener reads onSelectionCallback through this at tap time, so the callback from
     * the latest setItems is the one called.
     */
    public static final l_2 getOnSelectionCallback(MediaAdapter mediaAdapter) {
        return mediaAdapter.onSelectionCallback;
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ItemImagesBinding binding;

        public MediaViewHolder(ItemImagesBinding itemImagesBinding) {
            super(itemImagesBinding.getRoot());
            s_2.f(itemImagesBinding, "binding");
            this.binding = itemImagesBinding;
        }

        public final ItemImagesBinding getBinding() {
            return this.binding;
        }
    }

    public void bindItem(MediaViewHolder mediaViewHolder, int position) {
        s_2.f(mediaViewHolder, "holder");
        List list = this.items;
        final ImageInfo imageInfo = list != null ? (ImageInfo) list.get(position) : null;
        ItemImagesBinding binding = mediaViewHolder.getBinding();
        final ItemImagesBinding itemImagesBinding = binding;
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // A null entry binds nothing, so the holder keeps the views of its previous item.
        if (imageInfo != null) {
            G4.f_2 requestOptions = (G4.f_2) ((G4.f_2) ((G4.f_2) ((G4.f_2) ((G4.f_2) new G4.f_2().a0(new d_2(imageInfo.getPath()))).c0(false)).U(Priority.LOW)).d()).T(R.color.TextTitle);
            q4.j_2 diskCacheStrategy = q4.j_2.e;
            G4.f_2 requestOptions2 = (G4.f_2) requestOptions.g(diskCacheStrategy);
            s_2.e(requestOptions2, "diskCacheStrategy(...)");
            Glide.with(this.context).load(imageInfo.getPath()).apply(requestOptions2).transition(z4.k_2.j(crossFadeFactory)).into(binding.mainImage);
            // Both branches are needed, because a reused holder may still show the tick of the
            // item it held before.
            if (imageInfo.isSelected()) {
                ImageView imageView = binding.selectedIv;
                s_2.e(imageView, "selectedIv");
                AppUtils.showView(imageView);
            } else {
                ImageView imageView2 = binding.selectedIv;
                s_2.e(imageView2, "selectedIv");
                FileShareUtilsKt.goneView(imageView2);
            }
            ConstraintLayout rootLayout = binding.getRoot();
            s_2.e(rootLayout, "getRoot(...)");
            // A tap flips the item's flag and the tick on this holder's views directly, without
            // rebinding. It then passes the item to onSelectionCallback, which must already have
            // been set through setItems.
            AppUtils.setOnClickCallback(rootLayout, new l_2() {
                public void onClick(View it) {
                    s_2.f(it, "it");
                    if (imageInfo.isSelected()) {
                        imageInfo.setSelected(false);
                        ImageView imageView3 = itemImagesBinding.selectedIv;
                        s_2.e(imageView3, "selectedIv");
                        FileShareUtilsKt.goneView(imageView3);
                    } else {
                        imageInfo.setSelected(true);
                        ImageView imageView4 = itemImagesBinding.selectedIv;
                        s_2.e(imageView4, "selectedIv");
                        AppUtils.showView(imageView4);
                    }
                    l_2 selectionCallback = MediaAdapter.getOnSelectionCallback(MediaAdapter.this);
                    if (selectionCallback == null) {
                        s_2.w("onSelectionCallback");
                        selectionCallback = null;
                    }
                    selectionCallback.invoke(imageInfo);
                }

                @Override
                public Object invoke(Object view) {
                    onClick((View) view);
                    return F_2.a;
                }
            });
        }
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        s_2.f(viewGroup, "parent");
        ItemImagesBinding itemImagesBinding = ItemImagesBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        s_2.e(itemImagesBinding, "inflate(...)");
        return new MediaViewHolder(itemImagesBinding);
    }

    /**
     * items is assigned before the notification so that the rebind reads the new list. The
     * callbacks are stored right after, before any row can be tapped. The list is kept by
     * reference.
     */
    public final void setItems(List list, l_2 resultCallback, l_2 resultCallback2) {
        s_2.f(list, "list");
        s_2.f(resultCallback, "onClickCallback");
        s_2.f(resultCallback2, "onSelectionCallback");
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
        bindItem((MediaViewHolder) holder, position);
    }
}
