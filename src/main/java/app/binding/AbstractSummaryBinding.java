/*
 * Holds the seventeen views of a summary layout as final fields of a ViewDataBinding: texts, five
 * images, three MaterialTextViews and two dividers. The constructor gives the component, root and
 * id to the base class and then copies each view argument to a field, so the fields never change
 * afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractSummaryBinding extends androidx.databinding.ViewDataBinding {
    public final TextView btnContinueSubs;
    public final ImageView iconView;
    public final ImageView logoView;
    public final ImageView imageView3;
    public final ImageView thumbnailView;
    public final ImageView photoView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView dateView;
    public final TextView amountView;
    public final MaterialTextView tvManageSubscription;
    public final MaterialTextView tvPriceInfo;
    public final MaterialTextView tvPrivacyPolicy;
    public final TextView tvTrialInfo;
    public final TextView footnoteView;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * The three MaterialTextView parameters must come in the order primary, secondary, tertiary,
     * because they fill tvManageSubscription, tvPriceInfo and tvPrivacyPolicy in that order.
     */
    public AbstractSummaryBinding(Object bindingComponent, View root, int viewId, TextView titleView,
                                  ImageView iconView, ImageView logoView, ImageView badgeView, ImageView thumbnailView,
                                  ImageView photoView, TextView subtitleView, TextView timeView, TextView dateView,
                                  TextView amountView, MaterialTextView primaryTextView,
                                  MaterialTextView secondaryTextView, MaterialTextView tertiaryTextView,
                                  TextView captionView, TextView footnoteView, View topDivider, View bottomDivider) {
        super(bindingComponent, root, viewId);
        // Some fields differ from their parameters: titleView fills btnContinueSubs, badgeView
        // fills imageView3 and captionView fills tvTrialInfo.
        this.btnContinueSubs = titleView;
        this.iconView = iconView;
        this.logoView = logoView;
        this.imageView3 = badgeView;
        this.thumbnailView = thumbnailView;
        this.photoView = photoView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.dateView = dateView;
        this.amountView = amountView;
        this.tvManageSubscription = primaryTextView;
        this.tvPriceInfo = secondaryTextView;
        this.tvPrivacyPolicy = tertiaryTextView;
        this.tvTrialInfo = captionView;
        this.footnoteView = footnoteView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
