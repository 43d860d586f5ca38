/*
 * Writes the given AppLockViewModel straight into a MainActivity's dataLayer field.
 */
package app.overlay;

import com.base.architecture.io.ui.activity.MainActivity;

import app.lock.dao.AppLockViewModel;

public abstract class MainActivityFieldSetter {
    public static void injectRepository(MainActivity instance, AppLockViewModel repository) {
        // Replaces any value set before.
        instance.dataLayer = repository;
    }
}
