/*
 * Writes the view model straight into the fragment's dataLayer field, for injection code to call.
 */
package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.vaultVideoFragment;

import app.lock.dao.AppLockViewModel;

public abstract class VaultVideoFieldSetter {
    public static void injectPresenter(vaultVideoFragment instance, AppLockViewModel presenter) {
        instance.dataLayer = presenter;
    }
}
