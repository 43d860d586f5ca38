package app.di;

import android.app.Application;

import app.lock.dao.AppLockViewModel;
import app.lock.repository.AppLockRepository;

public abstract class LockerRepoFactory implements T7.a_2 {
    /**
     * Needs the repository from RepoFactory. The build order is database, then DAO, then
     * repository, then this.
     */
    public static AppLockViewModel createLockerRepo(AppModule module, AppLockRepository appLockRepository, Application application) {
        return (AppLockViewModel) A7.b_2.c(module.provideLockerRepo(appLockRepository, application));
    }
}
