/*
 * Finds four child views under a FrameLayout root (three TextViews and one ImageView) and keeps
 * them in final fields, throwing when any is absent. The inflate methods create the layout, attach
 * it to the parent only if asked, and then delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding2 {
    public final FrameLayout root;

    public final TextView badgeView;

    public final TextView subtitleView;

    public final ImageView iconView;

    public final TextView titleView;

    public FrameTextBinding2(
            FrameLayout root,
            TextView badgeView,
            TextView subtitleView,
            ImageView iconView,
            TextView titleView
    ) {
        this.root = root;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Lookups are nested, so a later id is tried only after every earlier one succeeded. The id
     * variable always holds the one being tried, so the exception names the first missing view. If
     * badgeView is missing, the message names the first id and no other lookup runs.
     */
    public static FrameTextBinding2 bind(View rootView) {
        int id;
        id = 2131361806;
        TextView badgeView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (badgeView != null) {
            id = 2131361842;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = 2131362130;
                // The view with this id must be an ImageView; the other three must be TextViews.
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = 2131362151;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        return new FrameTextBinding2((FrameLayout) rootView, badgeView, subtitleView, iconView, titleView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view through its resource name rather than returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FrameTextBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view as the layout root for bind; the parent is
        // used only for layout parameters, and addView below does the attaching.
        View root = inflater.inflate(2131558459, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
