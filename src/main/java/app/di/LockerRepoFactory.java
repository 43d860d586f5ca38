/*
 * Static helper that builds the AppLockViewModel through AppModule.provideLockerRepo from the
 * repository and Application, and throws if the module returns null.
 */
package app.di;

import android.app.Application;

import app.lock.dao.AppLockViewModel;
import app.lock.repository.AppLockRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class LockerRepoFactory implements Provider {
    public static AppLockViewModel createLockerRepo(AppModule module, AppLockRepository appLockRepository, Application application) {
        return (AppLockViewModel) Preconditions.checkNotNullFromProvides(module.provideLockerRepo(appLockRepository, application));
    }
}
