/*
 * Writes the view model straight into the fragment's dataLayer field, for injection code to call.
 */
package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.VaultMainFragment;

import app.lock.dao.AppLockViewModel;

public abstract class VaultMainFieldSetter {
    public static void injectPresenter(VaultMainFragment instance, AppLockViewModel presenter) {
        instance.dataLayer = presenter;
    }
}
