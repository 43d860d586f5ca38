/*
 * Stores the given AppLockViewModel in a confirmPatternFragment's dataLayer field, overwriting any
 * value, null included.
 */
package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.confirmPatternFragment;

import app.lock.dao.AppLockViewModel;

public abstract class ConfirmPatternFieldSetter {
    public static void injectPresenter(confirmPatternFragment instance, AppLockViewModel presenter) {
        instance.dataLayer = presenter;
    }
}
