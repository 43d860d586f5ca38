/*
 * Looks up five child views under a FrameLayout root by id and keeps them, with the root, in final
 * fields. It throws at once if any view is absent. The inflate methods build the view tree from a
 * layout resource, optionally add it to a parent and then pass the root to bind. bind can also be
 * called directly on an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FrameItemBinding {
    public final FrameLayout root;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView timeView;

    public final TextView titleView;

    public final TextView valueView;

    public FrameItemBinding(
            FrameLayout root,
            ImageView iconView,
            TextView subtitleView,
            TextView timeView,
            TextView titleView,
            TextView valueView
    ) {
        this.root = root;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /**
     * Each lookup runs only if the one before it found a view, and id is updated before each
     * lookup. So when a view is missing, id names the first absent one. For example, if the icon
     * and subtitle exist but the time view does not, the error names the time view's id.
     */
    public static FrameItemBinding bind(View rootView) {
        int id;
        id = 2131362102;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = 2131362761;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = 2131362773;
                TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (timeView != null) {
                    id = 2131362888;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = 2131363065;
                        TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (valueView != null) {
                            // The root must itself be a FrameLayout, or this cast throws
                            // ClassCastException.
                            return new FrameItemBinding((FrameLayout) rootView, iconView, subtitleView, timeView, titleView, valueView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view raises NullPointerException carrying the resource name; bind never
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FrameItemBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the result is a detached view tree.
        return inflate(inflater, null, false);
    }

    public static FrameItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so bind always receives the layout's own root.
        // When attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(2131558475, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
