/*
 * Static setters that each write one dependency into a field of the given LockService, with no
 * checks, so a null value is stored as given. The parameter type decides which field each method
 * writes: injectPreferences stores a HourlyForegroundObservable into mAppBackgroundObservable, and
 * injectMonitor stores AppPreferences into mySharedPreferences.
 */
package app.lockscreen;

import app.foreground.ForegroundAppObservable;
import app.foreground.HourlyForegroundObservable;

import app.lock.dao.AppLockViewModel;

import app.prefs.AppPreferences;

import com.base.architecture.io.app_lock_module.service.LockService;

public abstract class LockServiceFieldInjector {
    public static void injectRepository(LockService instance, AppLockViewModel value) {
        instance.dataLayer = value;
    }

    public static void injectPreferences(LockService instance, HourlyForegroundObservable value) {
        instance.mAppBackgroundObservable = value;
    }

    public static void injectSettings(LockService instance, ForegroundAppObservable value) {
        instance.mAppForegroundObservable = value;
    }

    public static void injectMonitor(LockService instance, AppPreferences value) {
        instance.mySharedPreferences = value;
    }

    public static void injectScheduler(LockService instance, NotificationHelper value) {
        instance.serviceNotificationManager = value;
    }
}
