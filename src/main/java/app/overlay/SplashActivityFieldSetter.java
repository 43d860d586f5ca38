/*
 * Static helper that hands an AppLockViewModel to a SplashActivity through its setter, from
 * outside the activity.
 */
package app.overlay;

import com.base.architecture.io.ui.activity.SplashActivity;

import app.lock.dao.AppLockViewModel;

public abstract class SplashActivityFieldSetter {
    public static void injectRepository(SplashActivity instance, AppLockViewModel repository) {
        instance.setAppLockViewModel(repository);
    }
}
