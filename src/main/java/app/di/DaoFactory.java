/*
 * Static helper that gets the LockDao through AppModule.provideDao and throws a Dagger
 * precondition error if the module returns null.
 */
package app.di;

import com.base.architecture.io.datalayer.room_db.AppDatabase;

import app.lock.dao.LockDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class DaoFactory implements Provider {
    public static LockDao createDao(AppModule module, AppDatabase db) {
        return (LockDao) Preconditions.checkNotNullFromProvides(module.provideDao(db));
    }
}
