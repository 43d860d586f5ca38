package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThreeTextBinding {
    public final ConstraintLayout root;

    public final TextView subtitleView;

    public final TextView titleView;

    public final TextView valueView;

    public ThreeTextBinding(
            ConstraintLayout root,
            TextView subtitleView,
            TextView titleView,
            TextView valueView
    ) {
        this.root = root;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public static ThreeTextBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the exception below names the first view that is
        // missing.
        id = 2131362145;
        TextView subtitleView = (TextView) e3.a_2.a(rootView, 2131362145);
        if (subtitleView != null) {
            id = 2131362895;
            TextView titleView = (TextView) e3.a_2.a(rootView, 2131362895);
            if (titleView != null) {
                id = 2131363074;
                TextView valueView = (TextView) e3.a_2.a(rootView, 2131363074);
                if (valueView != null) {
                    // Throws ClassCastException if rootView is not a ConstraintLayout.
                    return new ThreeTextBinding((ConstraintLayout) rootView, subtitleView, titleView, valueView);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the title view is absent, id
        // still holds 2131362895.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
