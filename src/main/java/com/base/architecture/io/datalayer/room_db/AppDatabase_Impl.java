/*
 * Supplies Room's concrete database: createOpenHelper wires a RoomOpenHelper at version 5 whose
 * delegate creates the four tables plus room_master_table, drops them on destructive migration,
 * checks the tables against the expected layout after migrations, and forwards create, open and
 * destructive events to every registered callback. The open helper comes from the configured
 * factory and opens the file only when a database is first requested from it. clearAllTables, the
 * invalidation tracker and the schema check all name the same four tables, so a table change must
 * be made in each of them. getDao creates one LockDaoImpl on first use and shares it.
 */
package com.base.architecture.io.datalayer.room_db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.lock.dao.LockDao;
import app.lock.dao.LockDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room builds this subclass in place of AppDatabase; it adds no state beyond the cached DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until the first getDao call; volatile so the unlocked read in getDao sees a fully
   * constructed DAO.
   */
  public volatile LockDao _dao;

  // Builds the open helper that creates, migrates, opens and validates the schema
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The two string literals closing this constructor are hashes; the first is the same literal
    // written into room_master_table in createAllTables, so edit both together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      // Creates all tables
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // packageName is the primary key, so the table holds at most one row per package name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lockedApp` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        // AUTOINCREMENT makes SQLite record the highest id issued in sqlite_sequence, so ids of
        // deleted rows are not handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IntruderRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lockedAppName` TEXT NOT NULL, `photoPath` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)");
        // Same ten columns that migration_4_5 creates, so fresh databases and migrated ones pass
        // the same LockedImage check in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LockedImage` (`id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `oldPath` TEXT NOT NULL, `newPath` TEXT NOT NULL, `oldName` TEXT NOT NULL, `newName` TEXT NOT NULL, `date` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Mirrors LockedImage column for column, and onValidateSchema checks the two with
        // identical column maps.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LockedVideo` (`id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `oldPath` TEXT NOT NULL, `newPath` TEXT NOT NULL, `oldName` TEXT NOT NULL, `newName` TEXT NOT NULL, `date` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row. RoomOpenHelper reads it on
        // later opens and compares it with the identity hash given to its constructor, refusing to
        // open on a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0cbb4fc52677ea99d95e5b7dc29d46c7')");
      }

      // Drops all tables
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drop order does not matter: the checks in onValidateSchema declare no foreign keys between these
        // tables.
        db.execSQL("DROP TABLE IF EXISTS `lockedApp`");
        db.execSQL("DROP TABLE IF EXISTS `IntruderRecord`");
        db.execSQL("DROP TABLE IF EXISTS `LockedImage`");
        db.execSQL("DROP TABLE IF EXISTS `LockedVideo`");
        // Elements of mCallbacks get onDestructiveMigration only after all four tables are dropped; a null mCallbacks is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called after the database was created
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a newly created file, so callbacks see the empty tables.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Called when the database is opened
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before internalInitInvalidationTracker(db) runs and before any element of mCallbacks gets onOpen, so both find this db
        // already stored.
        AppDatabase_Impl.this.mDatabase = db;
        // Starts change tracking for the tables listed in createInvalidationTracker on this
        // connection.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Nothing is needed after migrations; the schema check in onValidateSchema handles
      // verification.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before any Migration runs, so migration SQL
        // does not fire or trip over them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks that the stored schema matches the expected tables
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 1 matches the single column lockedApp has.
        final HashMap<String, TableInfo.Column> _columnsLockedApp = new HashMap<String, TableInfo.Column>(1);
        // Each column is given true as third argument, matching NOT NULL on every column; the
        // fourth argument is 1 only for the column declared PRIMARY KEY in createAllTables, 0 for the rest.
        _columnsLockedApp.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        // Empty sets mean the check expects no foreign keys and no indices on this table.
        final HashSet _foreignKeysLockedApp = new HashSet(0);
        final HashSet _indicesLockedApp = new HashSet(0);
        final TableInfo _infoLockedApp = new TableInfo("lockedApp", _columnsLockedApp, _foreignKeysLockedApp, _indicesLockedApp);
        // TableInfo.read reads the live table's columns, keys and indices from SQLite; a missing
        // table reads back with no columns and so fails the comparison below.
        final TableInfo _existingLockedApp = TableInfo.read(db, "lockedApp");
        // The first mismatching table returns at once and later tables are not checked; the
        // message prints the expected and found layouts for debugging.
        if (!_infoLockedApp.equals(_existingLockedApp)) {
          return new RoomOpenHelper.ValidationResult(false, "lockedApp(com.base.architecture.io.datalayer.room_db.entity.lockedApp).\n"
                  + " Expected:\n" + _infoLockedApp + "\n"
                  + " Found:\n" + _existingLockedApp);
        }
        final HashMap<String, TableInfo.Column> _columnsIntruderRecord = new HashMap<String, TableInfo.Column>(5);
        // id is the only primary key column, so it alone gets position 1 in the fourth argument.
        _columnsIntruderRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIntruderRecord.put("lockedAppName", new TableInfo.Column("lockedAppName", "TEXT", true, 0, null, 1));
        _columnsIntruderRecord.put("photoPath", new TableInfo.Column("photoPath", "TEXT", true, 0, null, 1));
        _columnsIntruderRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsIntruderRecord.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysIntruderRecord = new HashSet(0);
        final HashSet _indicesIntruderRecord = new HashSet(0);
        final TableInfo _infoIntruderRecord = new TableInfo("IntruderRecord", _columnsIntruderRecord, _foreignKeysIntruderRecord, _indicesIntruderRecord);
        final TableInfo _existingIntruderRecord = TableInfo.read(db, "IntruderRecord");
        if (!_infoIntruderRecord.equals(_existingIntruderRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "IntruderRecord(com.base.architecture.io.datalayer.room_db.entity.IntruderRecord).\n"
                  + " Expected:\n" + _infoIntruderRecord + "\n"
                  + " Found:\n" + _existingIntruderRecord);
        }
        // Capacity 10 matches the ten columns created by both createAllTables and migration_4_5.
        final HashMap<String, TableInfo.Column> _columnsLockedImage = new HashMap<String, TableInfo.Column>(10);
        _columnsLockedImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLockedImage.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
        _columnsLockedImage.put("oldPath", new TableInfo.Column("oldPath", "TEXT", true, 0, null, 1));
        _columnsLockedImage.put("newPath", new TableInfo.Column("newPath", "TEXT", true, 0, null, 1));
        _columnsLockedImage.put("oldName", new TableInfo.Column("oldName", "TEXT", true, 0, null, 1));
        _columnsLockedImage.put("newName", new TableInfo.Column("newName", "TEXT", true, 0, null, 1));
        _columnsLockedImage.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsLockedImage.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsLockedImage.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsLockedImage.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLockedImage = new HashSet(0);
        final HashSet _indicesLockedImage = new HashSet(0);
        final TableInfo _infoLockedImage = new TableInfo("LockedImage", _columnsLockedImage, _foreignKeysLockedImage, _indicesLockedImage);
        final TableInfo _existingLockedImage = TableInfo.read(db, "LockedImage");
        if (!_infoLockedImage.equals(_existingLockedImage)) {
          return new RoomOpenHelper.ValidationResult(false, "LockedImage(com.base.architecture.io.datalayer.room_db.entity.LockedImage).\n"
                  + " Expected:\n" + _infoLockedImage + "\n"
                  + " Found:\n" + _existingLockedImage);
        }
        // Identical to the LockedImage map, so a column change in either table must be made here,
        // in createAllTables and in migration_4_5.
        final HashMap<String, TableInfo.Column> _columnsLockedVideo = new HashMap<String, TableInfo.Column>(10);
        _columnsLockedVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLockedVideo.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
        _columnsLockedVideo.put("oldPath", new TableInfo.Column("oldPath", "TEXT", true, 0, null, 1));
        _columnsLockedVideo.put("newPath", new TableInfo.Column("newPath", "TEXT", true, 0, null, 1));
        _columnsLockedVideo.put("oldName", new TableInfo.Column("oldName", "TEXT", true, 0, null, 1));
        _columnsLockedVideo.put("newName", new TableInfo.Column("newName", "TEXT", true, 0, null, 1));
        _columnsLockedVideo.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsLockedVideo.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsLockedVideo.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsLockedVideo.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLockedVideo = new HashSet(0);
        final HashSet _indicesLockedVideo = new HashSet(0);
        final TableInfo _infoLockedVideo = new TableInfo("LockedVideo", _columnsLockedVideo, _foreignKeysLockedVideo, _indicesLockedVideo);
        final TableInfo _existingLockedVideo = TableInfo.read(db, "LockedVideo");
        if (!_infoLockedVideo.equals(_existingLockedVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "LockedVideo(com.base.architecture.io.datalayer.room_db.entity.LockedVideo).\n"
                  + " Expected:\n" + _infoLockedVideo + "\n"
                  + " Found:\n" + _existingLockedVideo);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0cbb4fc52677ea99d95e5b7dc29d46c7", "10ff24f50f1061d82e9d8a4099bc9f31");
    // config.name is the file name set in buildDatabase; the callback routes SQLite's create,
    // upgrade and open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration; the helper is returned unopened, and the
    // file is opened when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties the four tables in one transaction, as Room generates it
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any table is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `lockedApp`");
      _db.execSQL("DELETE FROM `IntruderRecord`");
      _db.execSQL("DELETE FROM `LockedImage`");
      _db.execSQL("DELETE FROM `LockedVideo`");
      // Reached only when all four deletes succeeded; otherwise endTransaction rolls the deletes
      // back and no table is emptied.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so the write-ahead log is copied into the main file; close
      // releases the returned cursor.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an enclosing
      // transaction on this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps: none of the tables has FTS shadow tables and no views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These four names are exactly the tables created in createAllTables; a table added there but left out here
    // is not given to the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lockedApp","IntruderRecord","LockedImage","LockedVideo");
  }

  // Type converters required by each DAO
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room compares this entry against the converters given to the builder when the database is
    // set up.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LockDao.class, LockDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  // No auto-migration specs
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // Stays empty because getAutoMigrations returns no auto-migrations that could need a spec.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations
  @Override
  public List<Migration> getAutoMigrations(final Map autoMigrationSpecsMap) {
    // With this list empty, version changes rely only on Migration objects added to the builder,
    // such as migration_4_5.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LockDao getDao() {
    // Once the DAO exists it is returned without locking.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing here still create a single
        // LockDaoImpl.
        if(_dao == null) {
          // The DAO receives this database and runs its queries through it.
          _dao = new LockDaoImpl(this);
        }
        return _dao;
      }
    }
  }
}
