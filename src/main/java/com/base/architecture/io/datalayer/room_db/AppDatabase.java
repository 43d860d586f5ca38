/*
 * Declares the Room database whose DAO is reached through getDao, and a Companion that opens it.
 * Companion.getDatabase builds the database once through buildDatabase and caches it in the static
 * volatile instance, so later calls return that same object. buildDatabase registers
 * migration_4_5, so a file at schema version 4 is upgraded to 5 in place rather than being
 * rejected.
 */
package com.base.architecture.io.datalayer.room_db;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.Context;

import app.lock.dao.LockDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Null until the first getDatabase call; volatile so a thread that sees it non-null also sees
     * the fully built database.
     */
    public static volatile AppDatabase instance;
    /**
     * Single shared instance through which the factory methods below are called.
     */
    public static final Companion Companion = new Companion();
    // Schema version 4 to 5: adds the LockedImage and LockedVideo tables
    public static final Migration migration_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // CREATE TABLE IF NOT EXISTS keeps this step from failing when the version-4 file
            // already holds the table.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `LockedImage` " +
                            "(`id` INTEGER PRIMARY KEY NOT NULL, " +
                            "`uri` TEXT NOT NULL, " +
                            "`oldPath` TEXT NOT NULL, " +
                            "`newPath` TEXT NOT NULL, " +
                            "`oldName` TEXT NOT NULL, " +
                            "`newName` TEXT NOT NULL, " +
                            "`date` INTEGER NOT NULL, " +
                            "`timeStamp` INTEGER NOT NULL, " +
                            "`isSelected` INTEGER NOT NULL, " +
                            "`visibility` INTEGER NOT NULL)"
            );
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `LockedVideo` " +
                            "(`id` INTEGER PRIMARY KEY NOT NULL, " +
                            "`uri` TEXT NOT NULL, " +
                            "`oldPath` TEXT NOT NULL, " +
                            "`newPath` TEXT NOT NULL, " +
                            "`oldName` TEXT NOT NULL, " +
                            "`newName` TEXT NOT NULL, " +
                            "`date` INTEGER NOT NULL, " +
                            "`timeStamp` INTEGER NOT NULL, " +
                            "`isSelected` INTEGER NOT NULL, " +
                            "`visibility` INTEGER NOT NULL)"
            );
        }
    };

    public abstract LockDao getDao();

    public static final class Companion {
        public final AppDatabase buildDatabase(Context context) {
            // Room instantiates the generated subclass from AppDatabase.class, and the fixed file
            // name makes every build open the same file. allowMainThreadQueries turns off Room's
            // check that otherwise throws when a query runs on the main thread.
            return (AppDatabase) Room.databaseBuilder(context, AppDatabase.class, "com.applocker.lockapps.applockDB.DEED")
                    .addMigrations(getMigration_4_5())
                    .allowMainThreadQueries()
                    .build();
        }

        // Lazily creates the single database instance (double-checked locking)
        public final AppDatabase getDatabase(Context context) {
            // Reading the volatile field once into a local lets the common path, after creation,
            // return without taking the lock.
            AppDatabase database = instance;
            if (database == null) {
                synchronized (this) {
                    // Read again under the lock, because another thread may have built and stored
                    // the database while this one waited; building twice would open a second
                    // instance.
                    database = instance;
                    if (database == null) {
                        database = buildDatabase(context);
                        // Stored only after build() returns, so only the context of the first
                        // successful call is used and contexts passed on later calls are ignored.
                        instance = database;
                    }
                }
            }
            return database;
        }

        /**
         * Returns the same static Migration object that buildDatabase registers.
         */
        public final Migration getMigration_4_5() {
            return migration_4_5;
        }
    }
}
