package app.di;

import android.content.Context;

import com.base.architecture.io.datalayer.room_db.AppDatabase;

public abstract class DatabaseFactory implements T7.a_2 {
    /**
     * First step of the chain; its result feeds DaoFactory.createDao.
     */
    public static AppDatabase createDatabase(AppModule module, Context context) {
        return (AppDatabase) A7.b_2.c(module.provideDatabase(context));
    }
}
