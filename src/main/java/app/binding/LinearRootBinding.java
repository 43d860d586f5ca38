/*
 * Wraps a view in a holder with one final LinearLayout field. bind throws a NullPointerException
 * naming rootView for null input and otherwise casts, so a view of another type throws
 * ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearRootBinding {
    @NonNull
    public final LinearLayout root;

    public LinearRootBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public static LinearRootBinding bind(@NonNull View inputRootView) {
        if (inputRootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout rootView = (LinearLayout) inputRootView;
        return new LinearRootBinding(rootView);
    }
}
