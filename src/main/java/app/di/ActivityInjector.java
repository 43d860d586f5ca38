/*
 * Assigns the given preferences object to the activity's mySharedPreferences field, the one
 * dependency this helper fills in.
 */
package app.di;

import com.base.architecture.io.baseclasses.BaseActivity;

import app.prefs.AppPreferences;

public abstract class ActivityInjector {
    public static void injectManager(BaseActivity baseActivity, AppPreferences sharedPreferences) {
        baseActivity.mySharedPreferences = sharedPreferences;
    }
}
