/*
 * Abstract holder for fourteen views of a search-style screen: text views, icons, dividers, an
 * input field, a shimmer container and two lists. Each is stored once by the constructor and is
 * final afterward. ShimmerSearchBinding fills them from its bound-views slots 1 to 14, so the
 * parameter order here fixes which slot lands in which field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerInputListBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;

    public final ImageView iconView;

    public final View dividerView;

    public final ImageView secondIconView;

    public final View footerDividerView;

    public final EditText inputField;

    public final ShimmerFrameLayout shimmerContainer;

    public final TextView subtitleView;

    public final RecyclerView listView;

    public final TextView counterView;

    public final View topDividerView;

    public final RecyclerView secondListView;

    public final TextView footerView;

    public final View spacerView;

    /**
     * Two parameters are stored under different names: listRecycler becomes listView, and
     * inputRecycler becomes secondListView. Both are RecyclerViews, so swapping their argument
     * positions would still compile but bind the wrong list.
     */
    public ShimmerInputListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView iconView, View dividerView, ImageView secondIconView, View footerDividerView, EditText inputField, ShimmerFrameLayout shimmerContainer, TextView subtitleView, RecyclerView listRecycler, TextView counterView, View topDividerView, RecyclerView inputRecycler, TextView footerView, View spacerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.secondIconView = secondIconView;
        this.footerDividerView = footerDividerView;
        this.inputField = inputField;
        this.shimmerContainer = shimmerContainer;
        this.subtitleView = subtitleView;
        this.listView = listRecycler;
        this.counterView = counterView;
        this.topDividerView = topDividerView;
        this.secondListView = inputRecycler;
        this.footerView = footerView;
        this.spacerView = spacerView;
    }
}
