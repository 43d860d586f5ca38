/*
 * Wraps a view in a holder with one final ConstraintLayout field. bind rejects null with a
 * NullPointerException naming rootView and otherwise casts, so a view of another type throws
 * ClassCastException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintRootBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static ConstraintRootBinding bind(@NonNull View inputRootView) {
        if (inputRootView == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout rootView = (ConstraintLayout) inputRootView;
        return new ConstraintRootBinding(rootView);
    }
}
