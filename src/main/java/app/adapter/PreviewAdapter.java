/*
 * Shows a fixed list of FileRecord entries as RecyclerView rows, each loading the record's path
 * into an icon view with Glide. The list is given at construction and never replaced, so
 * getItemCount is its size and bindItem reads entries by position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemIconBinding;
import com.base.architecture.io.datalayer.room_db.entity.FileRecord;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PreviewAdapter extends RecyclerView.Adapter {
    public final Context context;

    /**
     * Held as given; any change to its contents needs a notify call from outside, since the
     * adapter sends none.
     */
    public final List previews;

    public static final class PreviewViewHolder extends RecyclerView.ViewHolder {
        public final ItemIconBinding binding;

        public PreviewViewHolder(ItemIconBinding itemIconBinding) {
            super(itemIconBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemIconBinding, "binding");
            this.binding = itemIconBinding;
        }

        public final ItemIconBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Uses Glide's default request options; no placeholder, signature or cache strategy is set
     * here.
     */
    public void bindItem(PreviewViewHolder previewViewHolder, int position) {
        Intrinsics.checkNotNullParameter(previewViewHolder, "holder");
        com.bumptech.glide.Glide.with(this.context).load(((FileRecord) this.previews.get(position)).getPath()).into(previewViewHolder.getBinding().iconView);
    }

    public PreviewAdapter(Context context, List list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "mList");
        this.context = context;
        this.previews = list;
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches each row itself.
        ItemIconBinding itemIconBinding = ItemIconBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemIconBinding, "inflate(...)");
        return new PreviewViewHolder(itemIconBinding);
    }

    @Override
    public int getItemCount() {
        return this.previews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid since onCreateViewHolder only returns PreviewViewHolder.
        bindItem((PreviewViewHolder) holder, position);
    }
}
