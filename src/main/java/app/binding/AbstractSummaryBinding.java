package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for summary bindings with seventeen final view fields. Most parameters share the types
 * TextView, ImageView or View, so reordering arguments compiles but binds the wrong views.
 * Subclasses pass their bindings slots in this exact order.
 */
public abstract class AbstractSummaryBinding extends u1.i_2 {
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView logoView;
    public final ImageView badgeView;
    public final ImageView thumbnailView;
    public final ImageView photoView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView dateView;
    public final TextView amountView;
    public final MaterialTextView primaryTextView;
    public final MaterialTextView secondaryTextView;
    public final MaterialTextView tertiaryTextView;
    public final TextView captionView;
    public final TextView footnoteView;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Parameter order is the contract with subclasses: five ImageViews, then text views, three
     * MaterialTextViews, and two dividers last.
     */
    public AbstractSummaryBinding(Object bindingComponent, View root, int viewId, TextView titleView,
                                  ImageView iconView, ImageView logoView, ImageView badgeView, ImageView thumbnailView,
                                  ImageView photoView, TextView subtitleView, TextView timeView, TextView dateView,
                                  TextView amountView, MaterialTextView primaryTextView,
                                  MaterialTextView secondaryTextView, MaterialTextView tertiaryTextView,
                                  TextView captionView, TextView footnoteView, View topDivider, View bottomDivider) {
        super(bindingComponent, root, viewId);
        this.titleView = titleView;
        this.iconView = iconView;
        this.logoView = logoView;
        this.badgeView = badgeView;
        this.thumbnailView = thumbnailView;
        this.photoView = photoView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.dateView = dateView;
        this.amountView = amountView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryTextView = tertiaryTextView;
        this.captionView = captionView;
        this.footnoteView = footnoteView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
