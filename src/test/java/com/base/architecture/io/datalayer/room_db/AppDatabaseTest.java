/*
 * These Robolectric tests build the lock DAO through the app's own factory chain and check that
 * locked apps, intruder records, hidden photos and hidden videos are stored, read back and
 * deleted. They also check that a database file left at schema version 4 opens with its locked-app
 * rows intact and with working vault tables. The plain DAO calls run directly, while the
 * suspending ones run to completion on the test thread through `await`. After each test the
 * singleton database is closed and cleared.
 */
package com.base.architecture.io.datalayer.room_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import app.lock.dao.LockDao;
import com.base.architecture.io.datalayer.room_db.entity.FileRecord;
import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo;
import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord;
import com.base.architecture.io.datalayer.room_db.entity.LockedApp;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import app.di.AppModule;
import app.di.DaoFactory;
import app.di.DatabaseFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the Application and an SQLite backend, so Room runs on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * The hand-built version-4 file below is placed in this Application's database directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // The DAO as the app's DI chain builds it (DatabaseFactory, then DaoFactory, over AppModule)
    private LockDao dao() {
        // The module feeds both steps: first the database is built from it and the application,
        // then the DAO is built over that database.
        AppModule module = new AppModule();
        return DaoFactory.createDao(module, DatabaseFactory.createDatabase(module, app));
    }

    // Runs one of LockDao's suspending calls to its end
    @SuppressWarnings("unchecked")
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        // runBlocking holds the thread until the call returns. Each lambda ignores its scope and
        // passes the continuation c on to the DAO method. The result is cast to T unchecked, so a
        // wrong T fails only where the value is used.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    @After
    public void closeDatabase() {
        // Unlike JobsTestBase, this has no null check, so it needs instance to be set by the time
        // each test ends.
        AppDatabase.instance.close();
        // Cleared after closing, so the shared field does not keep a closed database for the next
        // test.
        AppDatabase.instance = null;
    }

    @Test
    public void lockedAppsAndIntruderRecordsAreStoredReadAndDeleted() throws Exception {
        LockDao dao = dao();
        // These locked-app calls are not suspending, so they are called directly.
        dao.insertLockedApp(new LockedApp("com.whatsapp"));
        assertEquals(List.of(new LockedApp("com.whatsapp")), dao.getLockedApps());
        dao.deleteLockedApp(new LockedApp("com.whatsapp"));
        assertTrue(dao.getLockedApps().isEmpty());

        // The record is inserted with id 0, and the positive id asserted below shows that the
        // database assigns the id.
        await((s, c) -> dao.insertIntruderRecord(new IntruderRecord(0, "Applocker", "/data/intruder1.jpg", 1700L), c));
        IntruderRecord stored = dao.getIntruderRecords().get(0);
        // The expected list reuses the id read back, so the equality checks every other field
        // exactly as inserted.
        assertEquals(List.of(new IntruderRecord(stored.getId(), "Applocker", "/data/intruder1.jpg", 1700L)), dao.getIntruderRecords());
        assertTrue(stored.getId() > 0);
        await((s, c) -> dao.deleteIntruderRecord(stored.getId(), c));
        assertTrue(dao.getIntruderRecords().isEmpty());
    }

    @Test
    public void hiddenPhotosAndVideosAreStoredListedAndDeleted() throws Exception {
        LockDao dao = dao();
        // Ids 7 and 9 are the keys that the deletes below use. Photos go in as FileRecord and
        // videos as FileRecordInfo, and each kind has its own insert, get and delete.
        FileRecord photo = new FileRecord(7L, "file:///vault/a", "/dcim/a.jpg", "/vault/a", "a.jpg", "a", 20L, 2000L);
        FileRecordInfo video = new FileRecordInfo(9L, "file:///vault/b", "/dcim/b.mp4", "/vault/b", "b.mp4", "b", 30L, 3000L);
        await((s, c) -> dao.insertLockedImage(photo, c));
        await((s, c) -> dao.insertLockedVideo(video, c));
        // getLockedImages suspends, so it goes through await, with T inferred as the list.
        assertEquals(List.of(photo), await((s, c) -> dao.getLockedImages(c)));
        assertEquals(List.of(video), await((s, c) -> dao.getLockedVideos(c)));
        await((s, c) -> dao.deleteLockedImage(7L, c));
        await((s, c) -> dao.deleteLockedVideo(9L, c));
        // Deleting by id 7 and by id 9 leaves each list empty.
        assertEquals(Collections.emptyList(), await((s, c) -> dao.getLockedImages(c)));
        assertEquals(Collections.emptyList(), await((s, c) -> dao.getLockedVideos(c)));
    }

    @Test
    public void aVersion4DatabaseGetsTheVaultTablesAndKeepsItsLockedApps() throws Exception {
        // The database file is written by hand before the DAO is built, which stands for an
        // install carried forward from schema version 4.
        File file = app.getDatabasePath("com.applocker.lockapps.applockDB.DEED");
        file.getParentFile().mkdirs();
        // try-with-resources closes this handle before Room opens the same file.
        try (SQLiteDatabase v4 = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            // The version-4 schema holds only these two tables, so the image and video tables must
            // come from the upgrade.
            v4.execSQL("CREATE TABLE `lockedApp` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
            v4.execSQL("CREATE TABLE `IntruderRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lockedAppName` TEXT NOT NULL, `photoPath` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)");
            v4.execSQL("INSERT INTO lockedApp VALUES ('com.android.settings')");
            // setVersion writes SQLite's user_version, which Room compares with its own version
            // when it chooses migrations.
            v4.setVersion(4);
        }
        LockDao dao = dao();
        // The row inserted by hand survives the upgrade.
        assertEquals(List.of(new LockedApp("com.android.settings")), dao.getLockedApps());
        FileRecord photo = new FileRecord(1L, "u", "o", "n", "on", "nn", 1L, 2L);
        FileRecordInfo video = new FileRecordInfo(2L, "u", "o", "n", "on", "nn", 1L, 2L);
        // These inserts and reads work only if opening the old file created the vault tables.
        await((s, c) -> dao.insertLockedImage(photo, c));
        await((s, c) -> dao.insertLockedVideo(video, c));
        assertEquals(List.of(photo), await((s, c) -> dao.getLockedImages(c)));
        assertEquals(List.of(video), await((s, c) -> dao.getLockedVideos(c)));
    }
}
