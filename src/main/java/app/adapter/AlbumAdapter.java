/*
 * Lists video folders as RecyclerView rows and lets the user pick one. onBindViewHolder hands each
 * row to bindItem, which fills the title, a video count and a thumbnail of the folder's first
 * video. The chosen index is not held in the adapter. Taps write it with
 * Prefs.setSelectedPosition, and each bind reads Prefs.getSelectedPosition to set the radio
 * button. Rows whose folder has no videos are reset and trigger onNoFileClick instead.
 */
package app.adapter;


import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.architecture.io.R;
import app.binding.SelectableItemBinding;
import app.gallery.model.VideoDirectoryModel;
import app.gallery.model.VideoInfo;
import app.lock.util.Prefs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public final Context context;

    /**
     * Indexed directly by adapter position; a null entry is bound like an empty folder.
     */
    public final ArrayList albums;

    public final Function1 onItemClick;

    /**
     * Run from bindItem whenever a row with an empty or null folder is bound, not on a tap, so it
     * can fire again as such rows scroll back into view.
     */
    public final kotlin.jvm.functions.Function0 onNoFileClick;

    public AlbumAdapter(Context context, ArrayList arrayList, Function1 resultCallback, kotlin.jvm.functions.Function0 action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "List");
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        Intrinsics.checkNotNullParameter(action, "noFileCallback");
        this.context = context;
        this.albums = arrayList;
        this.onItemClick = resultCallback;
        this.onNoFileClick = action;
    }

    /**
     * Static form of the row tap: it stores the position through Prefs, then passes a non-null
     * folder to onItemClick, just as the listeners built in bindItem do.
     */
    public static final void onItemClicked(int position, VideoDirectoryModel videoDirectoryModel, AlbumAdapter albumAdapter, View view) {
        Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
        Prefs.setSelectedPosition(position);
        if (videoDirectoryModel != null) {
            albumAdapter.onItemClick.invoke(videoDirectoryModel);
        }
    }

    public static final void onSelectClicked(int position, VideoDirectoryModel videoDirectoryModel, AlbumAdapter albumAdapter, View view) {
        Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
        Prefs.setSelectedPosition(position);
        if (videoDirectoryModel != null) {
            albumAdapter.onItemClick.invoke(videoDirectoryModel);
        }
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final SelectableItemBinding binding;

        public AlbumViewHolder(SelectableItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final SelectableItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * A folder with 3 videos gets the label "3", an empty list gets "0", and a null model or null
     * list leaves the label empty. The thumbnail, the radio state and the listeners are set only
     * when the list has at least one video.
     */
    public void bindItem(AlbumViewHolder albumViewHolder, final int position) {
        List videoList;
        Integer size;
        Intrinsics.checkNotNullParameter(albumViewHolder, "holder");
        final VideoDirectoryModel videoDirectoryModel = (VideoDirectoryModel) albums.get(position);
        SelectableItemBinding binding = albumViewHolder.getBinding();
        binding.titleText.setText(videoDirectoryModel != null ? videoDirectoryModel.getDirectory() : null);
        TextView textView = binding.labelText;
        if (videoDirectoryModel == null || (videoList = videoDirectoryModel.getVideoList()) == null) {
            size = null;
        } else {
            size = Integer.valueOf(videoList.size());
        }
        textView.setText(size != null ? String.valueOf(size) : "");
        if (videoDirectoryModel != null && (videoDirectoryModel.getVideoList()) != null && !videoDirectoryModel.getVideoList().isEmpty()) {
            String path = null;
            VideoInfo firstVideo;
            // path stays null only if the first video or its path is null, and then the check
            // below throws before Glide is called.
            if (videoDirectoryModel != null && (videoDirectoryModel.getVideoList()) != null && (firstVideo = (VideoInfo) CollectionsKt.firstOrNull(videoDirectoryModel.getVideoList())) != null) {
                path = firstVideo.getPath();
            }
            Intrinsics.checkNotNull(path);
            // The path-based signature ties cached thumbnails to the file path, and RESOURCE keeps
            // the decoded image on disk so a rebind skips decoding the source again.
            RequestOptions requestOptions = new RequestOptions().signature(new ObjectKey(path)).skipMemoryCache(false).priority(Priority.LOW).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Intrinsics.checkNotNullExpressionValue(requestOptions, "diskCacheStrategy(...)");
            Glide.with(this.context).load(path).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade()).into(binding.iconImage);
            // Recomputed on every bind, so a recycled holder drops the check mark and colorPrimary
            // tint of the row it showed before.
            if (Prefs.getSelectedPosition() == position) {
                binding.selectRadio.setChecked(true);
                CompoundButtonCompat.setButtonTintList(binding.selectRadio, ContextCompat.getColorStateList(this.context, R.color.colorPrimary));
            } else {
                binding.selectRadio.setChecked(false);
                CompoundButtonCompat.setButtonTintList(binding.selectRadio, ContextCompat.getColorStateList(this.context, R.color.TextTitle));
            }
            // Both listeners capture this row's position and model and act the same way, so
            // tapping the row or its radio selects the folder.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Prefs.setSelectedPosition(position);
                    if (videoDirectoryModel != null) {
                        AlbumAdapter.this.onItemClick.invoke(videoDirectoryModel);
                    }
                }
            });
            binding.selectRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Prefs.setSelectedPosition(position);
                    if (videoDirectoryModel != null) {
                        AlbumAdapter.this.onItemClick.invoke(videoDirectoryModel);
                    }
                }
            });
            return;
        }
        // The folder has no videos
        binding.getRoot().setOnClickListener(null);
        binding.selectRadio.setOnClickListener(null);
        binding.selectRadio.setChecked(false);
        CompoundButtonCompat.setButtonTintList(binding.selectRadio, ContextCompat.getColorStateList(this.context, R.color.TextTitle));
        // Cancels any pending load and clears the icon so the previous row's thumbnail does not
        // linger.
        Glide.with(this.context).clear(binding.iconImage);
        this.onNoFileClick.invoke();
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        SelectableItemBinding selectableItemBinding = SelectableItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(selectableItemBinding, "inflate(...)");
        return new AlbumViewHolder(selectableItemBinding);
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AlbumViewHolder.
        bindItem((AlbumViewHolder) holder, position);
    }
}
