/*
 * Wraps one view without child lookups. bind() returns a wrapper for any non-null view and throws
 * NullPointerException otherwise.
 */
package app.binding;

import android.view.View;

public final class RootViewBinding {
    public final View rootView;

    public RootViewBinding(View rootView) {
        this.rootView = rootView;
    }

    public static RootViewBinding bind(View rootView) {
        if (rootView != null) {
            return new RootViewBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }
}
