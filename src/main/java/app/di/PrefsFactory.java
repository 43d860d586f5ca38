/*
 * Static helper that builds AppPreferences through AppModule.providePrefs for the Application and
 * throws if the result is null.
 */
package app.di;

import android.app.Application;

import app.prefs.AppPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class PrefsFactory implements Provider {
    public static AppPreferences createPrefs(AppModule module, Application context) {
        return (AppPreferences) Preconditions.checkNotNullFromProvides(module.providePrefs(context));
    }
}
