/*
 * Finds three TextViews under a ConstraintLayout root and keeps them in final fields, throwing
 * when one is missing. There is only bind and no inflate, so the caller must already hold an
 * inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ThreeTextBinding {
    public final ConstraintLayout root;

    public final TextView deleteBtn;

    public final TextView shareBtn;

    public final TextView unhideBtn;

    public ThreeTextBinding(
            ConstraintLayout root,
            TextView subtitleView,
            TextView titleView,
            TextView valueView
    ) {
        this.root = root;
        // Arguments land by position: subtitleView becomes deleteBtn, titleView becomes shareBtn
        // and valueView becomes unhideBtn.
        this.deleteBtn = subtitleView;
        this.shareBtn = titleView;
        this.unhideBtn = valueView;
    }

    public static ThreeTextBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress so that the failure message names the first missing
        // view. Each lookup passes the same value as a literal.
        id = 2131362145;
        TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, 2131362145);
        if (subtitleView != null) {
            id = 2131362895;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131362895);
            if (titleView != null) {
                id = 2131363074;
                TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, 2131363074);
                if (valueView != null) {
                    return new ThreeTextBinding((ConstraintLayout) rootView, subtitleView, titleView, valueView);
                }
            }
        }
        // Reached only when a lookup returned null; the exception carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
