package app.di;

import android.app.Application;

import app.lock.dao.LockDao;
import app.lock.repository.AppLockRepository;

public abstract class RepoFactory implements T7.a_2 {
    /**
     * Depends on the DAO from DaoFactory, so that must be created first.
     */
    public static AppLockRepository createRepo(AppModule module, LockDao lockDao, Application context) {
        return (AppLockRepository) A7.b_2.c(module.provideRepo(lockDao, context));
    }
}
