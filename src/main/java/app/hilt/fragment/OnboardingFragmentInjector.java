package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.ApplyFingurePrintFragment;

/**
 * Injects the dependencies of a {@link ApplyFingurePrintFragment}.
 */
public interface OnboardingFragmentInjector {
    void inject(ApplyFingurePrintFragment fragment);
}
