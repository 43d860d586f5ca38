/*
 * Static helper that gets the AppDatabase through AppModule.provideDatabase for the given context
 * and throws if the module returns null.
 */
package app.di;

import android.content.Context;

import com.base.architecture.io.datalayer.room_db.AppDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class DatabaseFactory implements Provider {
    public static AppDatabase createDatabase(AppModule module, Context context) {
        return (AppDatabase) Preconditions.checkNotNullFromProvides(module.provideDatabase(context));
    }
}
