/*
 * Holds typed, final references to the views of a list layout with a RecyclerView, a
 * ShimmerFrameLayout, placeholder views and a nested StatsBinding, each set once by the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerListBinding extends ViewDataBinding {

    public final android.widget.ImageView addBtn;

    public final android.widget.ImageView backBtn;

    /**
     * May be null: ProfileCardBindingImpl passes null when its slot 8 is empty.
     */
    public final app.binding.StatsBinding selectionBar;

    public final android.view.View placeHolderIv;

    public final android.widget.TextView placeHolderText;

    public final androidx.recyclerview.widget.RecyclerView recycler;

    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

    public final android.widget.TextView selectedCountText;

    /**
     * Parameters map by position: chevronImageView to addBtn, chevronImageView2 to backBtn, items
     * to selectionBar, rectangle11 to placeHolderIv, recyclerViewTitileTextview to
     * placeHolderText, recyclerview to recycler, skeletonLoaderRecyclerview to shimmer and
     * textView12 to selectedCountText.
     */
    public ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView chevronImageView
        , android.widget.ImageView chevronImageView2
        , app.binding.StatsBinding items
        , android.view.View rectangle11
        , android.widget.TextView recyclerViewTitileTextview
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , com.facebook.shimmer.ShimmerFrameLayout skeletonLoaderRecyclerview
        , android.widget.TextView textView12
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn = chevronImageView;
        this.backBtn = chevronImageView2;
        this.selectionBar = items;
        this.placeHolderIv = rectangle11;
        this.placeHolderText = recyclerViewTitileTextview;
        this.recycler = recyclerview;
        this.shimmer = skeletonLoaderRecyclerview;
        this.selectedCountText = textView12;
    }
}
