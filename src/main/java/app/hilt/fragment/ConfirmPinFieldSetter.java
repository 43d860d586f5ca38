/*
 * Writes the view model straight into the fragment's dataLayer field, for injection code to call.
 */
package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.confirmPinFragment;

import app.lock.dao.AppLockViewModel;

public abstract class ConfirmPinFieldSetter {
    public static void injectPresenter(confirmPinFragment instance, AppLockViewModel presenter) {
        instance.dataLayer = presenter;
    }
}
