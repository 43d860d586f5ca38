/*
 * Keeps the five views of a header layout (two texts, two images and a divider) as final fields of
 * a ViewDataBinding. After the base class takes the component, root and id, the constructor stores
 * each argument in the field of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractHeaderBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final View dividerView;

    public AbstractHeaderBinding(Object bindingComponent, View root, int viewId, TextView titleView,
                                 TextView subtitleView, ImageView iconView, ImageView badgeView, View dividerView) {
        super(bindingComponent, root, viewId);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.dividerView = dividerView;
    }
}
