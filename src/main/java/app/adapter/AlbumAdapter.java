package app.adapter;

import J4.d_2;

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

import h8.l_2;

import i8.s_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per folder in albums. The list is kept by reference, not copied, so changes to it show
 * only after the adapter is notified.
 */
public final class AlbumAdapter extends RecyclerView.Adapter {
    public final Context context;

    public final ArrayList albums;

    public final l_2 onItemClick;

    public final h8.a_2 onNoFileClick;

    public AlbumAdapter(Context context, ArrayList arrayList, l_2 resultCallback, h8.a_2 action) {
        s_2.f(context, "context");
        s_2.f(arrayList, "List");
        s_2.f(resultCallback, "callback");
        s_2.f(action, "noFileCallback");
        this.context = context;
        this.albums = arrayList;
        this.onItemClick = resultCallback;
        this.onNoFileClick = action;
    }

    /**
     * Matches the row listener set in bindItem. The position is saved before the callback runs,
     * and a null folder only updates the saved position.
     */
    public static final void onItemClicked(int position, VideoDirectoryModel videoDirectoryModel, AlbumAdapter albumAdapter, View view) {
        s_2.f(albumAdapter, "this$0");
        Prefs.setSelectedPosition(position);
        if (videoDirectoryModel != null) {
            albumAdapter.onItemClick.invoke(videoDirectoryModel);
        }
    }

    /**
     * Same effect as onItemClicked.
     */
    public static final void onSelectClicked(int position, VideoDirectoryModel videoDirectoryModel, AlbumAdapter albumAdapter, View view) {
        s_2.f(albumAdapter, "this$0");
        Prefs.setSelectedPosition(position);
        if (videoDirectoryModel != null) {
            albumAdapter.onItemClick.invoke(videoDirectoryModel);
        }
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final SelectableItemBinding binding;

        public AlbumViewHolder(SelectableItemBinding binding) {
            super(binding.getRoot());
            s_2.f(binding, "binding");
            this.binding = binding;
        }

        public final SelectableItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Only folders with at least one video get a thumbnail, radio state and click listeners. For
     * any other folder onNoFileClick runs during binding, once for every bind, not on a tap.
     */
    public void bindItem(AlbumViewHolder albumViewHolder, final int position) {
        List videoList;
        Integer size;
        s_2.f(albumViewHolder, "holder");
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
            // The thumbnail comes from the first video in the folder's list.
            if (videoDirectoryModel != null && (videoDirectoryModel.getVideoList()) != null && (firstVideo = (VideoInfo) CollectionsKt.firstOrNull(videoDirectoryModel.getVideoList())) != null) {
                path = firstVideo.getPath();
            }
            s_2.c(path);
            G4.a_2 requestOptions = ((G4.f_2) ((G4.f_2) ((G4.f_2) ((G4.f_2) new G4.f_2().a0(new d_2(path))).c0(false)).U(Priority.LOW)).d()).g(q4.j_2.d);
            s_2.e(requestOptions, "diskCacheStrategy(...)");
            Glide.with(this.context).load(path).apply((G4.f_2) requestOptions).transition(z4.k_2.i()).into(binding.iconImage);
            // Selection is stored in Prefs as a position, not as a folder, so reordering albums
            // moves the check to whichever folder lands at that index. Both branches set the check
            // and the tint because holders are reused.
            if (Prefs.getSelectedPosition() == position) {
                binding.selectRadio.setChecked(true);
                CompoundButtonCompat.setButtonTintList(binding.selectRadio, Y0.a_2.getColorStateList(this.context, R.color.colorPrimary));
            } else {
                binding.selectRadio.setChecked(false);
                CompoundButtonCompat.setButtonTintList(binding.selectRadio, Y0.a_2.getColorStateList(this.context, R.color.TextTitle));
            }
            // position is captured at bind time. The row and the radio button both save it and
            // report the same folder.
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
        CompoundButtonCompat.setButtonTintList(binding.selectRadio, Y0.a_2.getColorStateList(this.context, R.color.TextTitle));
        Glide.with(this.context).clear(binding.iconImage);
        this.onNoFileClick.invoke();
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        s_2.f(viewGroup, "parent");
        SelectableItemBinding selectableItemBinding = SelectableItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        s_2.e(selectableItemBinding, "inflate(...)");
        return new AlbumViewHolder(selectableItemBinding);
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AlbumViewHolder) holder, position);
    }
}
