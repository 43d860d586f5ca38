package e3;

import android.view.View;

/** Shrunk name of androidx.viewbinding.ViewBindings: a(root, id) is findChildViewById. */
public final class a_2 {
    private a_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
