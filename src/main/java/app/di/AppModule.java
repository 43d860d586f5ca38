package app.di;

import android.app.Application;
import android.content.Context;

import com.base.architecture.io.datalayer.room_db.AppDatabase;

import app.lock.dao.AppLockViewModel;
import app.lock.dao.LockDao;
import app.lock.repository.AppLockRepository;
import app.manager.AppManager;
import app.prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provider methods called by the factory classes. Every method except provideDatabase builds a new
 * instance on each call.
 */
public final class AppModule {
    public final AppManager provideManager(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        return new AppManager(application);
    }

    public final AppDatabase provideDatabase(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        // Database creation is handed to AppDatabase.Companion.getDatabase.
        return AppDatabase.Companion.getDatabase(appContext);
    }

    public final LockDao provideDao(AppDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        return db.getDao();
    }

    public final AppLockRepository provideRepo(LockDao lockDao, Application context) {
        // A null argument is reported under the name "dataSrc", not lockDao.
        Intrinsics.checkNotNullParameter(lockDao, "dataSrc");
        Intrinsics.checkNotNullParameter(context, "context");
        return new AppLockRepository(lockDao, context);
    }

    public final AppPreferences providePrefs(Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new AppPreferences(context);
    }

    /**
     * Returns a new AppLockViewModel built from the repository and the application.
     */
    public final AppLockViewModel provideLockerRepo(AppLockRepository appLockRepository, Application application) {
        Intrinsics.checkNotNullParameter(appLockRepository, "applockerRepo");
        Intrinsics.checkNotNullParameter(application, "application");
        return new AppLockViewModel(appLockRepository, application);
    }
}
