package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.confirmPatternFragment;

/**
 * Injects the dependencies of a {@link confirmPatternFragment}.
 */
public interface ConfirmPatternInjector {
    /**
     * ConfirmPatternFragmentBase casts o() to this type; a mismatch throws ClassCastException.
     */
    void inject(confirmPatternFragment app);
}
