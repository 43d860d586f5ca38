/*
 * Writes the view model straight into the fragment's dataLayer field, for injection code to call.
 */
package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.VaultImageFragment;

import app.lock.dao.AppLockViewModel;

public abstract class VaultImageFieldSetter {
    public static void injectPresenter(VaultImageFragment instance, AppLockViewModel presenter) {
        instance.dataLayer = presenter;
    }
}
