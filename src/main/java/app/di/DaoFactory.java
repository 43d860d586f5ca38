package app.di;

import com.base.architecture.io.datalayer.room_db.AppDatabase;

import app.lock.dao.LockDao;

public abstract class DaoFactory implements T7.a_2 {
    /**
     * The database must already exist; this only asks it for its DAO.
     */
    public static LockDao createDao(AppModule module, AppDatabase db) {
        return (LockDao) A7.b_2.c(module.provideDao(db));
    }
}
