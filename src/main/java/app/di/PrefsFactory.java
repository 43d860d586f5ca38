package app.di;

import android.app.Application;

import app.prefs.AppPreferences;

public abstract class PrefsFactory implements T7.a_2 {
    /**
     * Static, so a caller needs only the module and Application, not a factory instance.
     */
    public static AppPreferences createPrefs(AppModule module, Application context) {
        return (AppPreferences) A7.b_2.c(module.providePrefs(context));
    }
}
