/*
 * Static helper that builds the AppLockRepository through AppModule.provideRepo from the DAO and
 * Application, and throws if the module returns null.
 */
package app.di;

import android.app.Application;

import app.lock.dao.LockDao;
import app.lock.repository.AppLockRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class RepoFactory implements Provider {
    public static AppLockRepository createRepo(AppModule module, LockDao lockDao, Application context) {
        return (AppLockRepository) Preconditions.checkNotNullFromProvides(module.provideRepo(lockDao, context));
    }
}
