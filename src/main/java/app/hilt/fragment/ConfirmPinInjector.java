package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.confirmPinFragment;

/**
 * Injects the dependencies of a {@link confirmPinFragment}.
 */
public interface ConfirmPinInjector {
    void inject(confirmPinFragment fragment);
}
