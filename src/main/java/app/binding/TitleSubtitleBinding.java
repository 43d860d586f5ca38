/*
 * Abstract holder for five views, four text views and one image, each set once in the constructor.
 * FrameTextBinding passes slots 2, 4, 1, 3 and 5 as button, footer, icon, subtitle and title.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TitleSubtitleBinding extends androidx.databinding.ViewDataBinding {

    public final TextView buttonView;

    public final TextView footerView;

    public final ImageView iconView;

    public final TextView subtitleView;

    /**
     * The three TextView parameters before and after icon can be swapped without a compile error,
     * so argument order must match exactly.
     */
    public TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView button, TextView footer, ImageView icon, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonView = button;
        this.footerView = footer;
        this.iconView = icon;
        this.subtitleView = subtitle;
        this.titleView = title;
    }

    public final TextView titleView;
}
