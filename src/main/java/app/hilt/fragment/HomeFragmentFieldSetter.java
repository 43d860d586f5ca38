package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.HomeFragment;

import app.lock.dao.AppLockViewModel;

public abstract class HomeFragmentFieldSetter {
    /**
     * Overwrites appLockViewModel unconditionally; a null presenter is stored as given.
     */
    public static void injectPresenter(HomeFragment instance, AppLockViewModel presenter) {
        instance.appLockViewModel = presenter;
    }
}
