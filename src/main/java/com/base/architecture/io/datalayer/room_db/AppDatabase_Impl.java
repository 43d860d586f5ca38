package com.base.architecture.io.datalayer.room_db;

import R2.s_2;
import R2.u_2;

import V2.g_2;
import V2.h_2;

import androidx.room.InvalidationTracker;

import app.lock.dao.LockDao;
import app.lock.dao.LockDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile for the double-checked null test in getDao.
   */
  public volatile LockDao _dao;

  // Builds the open helper that creates, migrates, opens and validates the schema
  @Override
  public h_2 h(final R2.h_2 config) {
    // The two string literals closing this constructor are hashes; the first is the same literal
    // written into room_master_table in a, so edit both together.
    final u_2 _openCallback = new u_2(config, new u_2.b_2(5) {
      // Creates all tables
      @Override
      public void a(final g_2 db) {
        db.E("CREATE TABLE IF NOT EXISTS `lockedApp` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        db.E("CREATE TABLE IF NOT EXISTS `IntruderRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lockedAppName` TEXT NOT NULL, `photoPath` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)");
        // Same ten columns that migration_4_5 creates, so fresh databases and migrated ones pass
        // the same LockedImage check in g.
        db.E("CREATE TABLE IF NOT EXISTS `LockedImage` (`id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `oldPath` TEXT NOT NULL, `newPath` TEXT NOT NULL, `oldName` TEXT NOT NULL, `newName` TEXT NOT NULL, `date` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.E("CREATE TABLE IF NOT EXISTS `LockedVideo` (`id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `oldPath` TEXT NOT NULL, `newPath` TEXT NOT NULL, `oldName` TEXT NOT NULL, `newName` TEXT NOT NULL, `date` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash equals the first hash passed to this callback's constructor; changing
        // one without the other leaves them out of step.
        db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0cbb4fc52677ea99d95e5b7dc29d46c7')");
      }

      // Drops all tables
      @Override
      public void b(final g_2 db) {
        // Drop order does not matter: the checks in g declare no foreign keys between these
        // tables.
        db.E("DROP TABLE IF EXISTS `lockedApp`");
        db.E("DROP TABLE IF EXISTS `IntruderRecord`");
        db.E("DROP TABLE IF EXISTS `LockedImage`");
        db.E("DROP TABLE IF EXISTS `LockedVideo`");
        // Elements of h get b only after all four tables are dropped; a null h is skipped.
        final List<? extends s_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      // Called after the database was created
      @Override
      public void c(final g_2 db) {
        final List<? extends s_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      // Called when the database is opened
      @Override
      public void d(final g_2 db) {
        // a is assigned before w(db) runs and before any element of h gets c, so both find this db
        // already stored.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.w(db);
        final List<? extends s_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(final g_2 db) {
      }

      @Override
      public void f(final g_2 db) {
        T2.b_2.b(db);
      }

      // Checks that the stored schema matches the expected tables
      @Override
      public u_2.c_2 g(final g_2 db) {
        // Tables are checked in this order; the first mismatch returns false with the expected and
        // found descriptions, and later tables are not checked.
        final HashMap<String, T2.d_2.a_2> _columnsLockedApp = new HashMap<String, T2.d_2.a_2>(1);
        // Each column is given true as third argument, matching NOT NULL on every column; the
        // fourth argument is 1 only for the column declared PRIMARY KEY in a, 0 for the rest.
        _columnsLockedApp.put("packageName", new T2.d_2.a_2("packageName", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysLockedApp = new HashSet(0);
        final HashSet _indicesLockedApp = new HashSet(0);
        final T2.d_2 _infoLockedApp = new T2.d_2("lockedApp", _columnsLockedApp, _foreignKeysLockedApp, _indicesLockedApp);
        final T2.d_2 _existingLockedApp = T2.d_2.a(db, "lockedApp");
        if (!_infoLockedApp.equals(_existingLockedApp)) {
          return new u_2.c_2(false, "lockedApp(com.base.architecture.io.datalayer.room_db.entity.lockedApp).\n"
                  + " Expected:\n" + _infoLockedApp + "\n"
                  + " Found:\n" + _existingLockedApp);
        }
        final HashMap<String, T2.d_2.a_2> _columnsIntruderRecord = new HashMap<String, T2.d_2.a_2>(5);
        _columnsIntruderRecord.put("id", new T2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsIntruderRecord.put("lockedAppName", new T2.d_2.a_2("lockedAppName", "TEXT", true, 0, null, 1));
        _columnsIntruderRecord.put("photoPath", new T2.d_2.a_2("photoPath", "TEXT", true, 0, null, 1));
        _columnsIntruderRecord.put("timestamp", new T2.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsIntruderRecord.put("isSelected", new T2.d_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysIntruderRecord = new HashSet(0);
        final HashSet _indicesIntruderRecord = new HashSet(0);
        final T2.d_2 _infoIntruderRecord = new T2.d_2("IntruderRecord", _columnsIntruderRecord, _foreignKeysIntruderRecord, _indicesIntruderRecord);
        final T2.d_2 _existingIntruderRecord = T2.d_2.a(db, "IntruderRecord");
        if (!_infoIntruderRecord.equals(_existingIntruderRecord)) {
          return new u_2.c_2(false, "IntruderRecord(com.base.architecture.io.datalayer.room_db.entity.IntruderRecord).\n"
                  + " Expected:\n" + _infoIntruderRecord + "\n"
                  + " Found:\n" + _existingIntruderRecord);
        }
        // The map capacity equals the column count: 10 here, 5 for IntruderRecord, 1 for
        // lockedApp.
        final HashMap<String, T2.d_2.a_2> _columnsLockedImage = new HashMap<String, T2.d_2.a_2>(10);
        _columnsLockedImage.put("id", new T2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLockedImage.put("uri", new T2.d_2.a_2("uri", "TEXT", true, 0, null, 1));
        _columnsLockedImage.put("oldPath", new T2.d_2.a_2("oldPath", "TEXT", true, 0, null, 1));
        _columnsLockedImage.put("newPath", new T2.d_2.a_2("newPath", "TEXT", true, 0, null, 1));
        _columnsLockedImage.put("oldName", new T2.d_2.a_2("oldName", "TEXT", true, 0, null, 1));
        _columnsLockedImage.put("newName", new T2.d_2.a_2("newName", "TEXT", true, 0, null, 1));
        _columnsLockedImage.put("date", new T2.d_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsLockedImage.put("timeStamp", new T2.d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsLockedImage.put("isSelected", new T2.d_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
        _columnsLockedImage.put("visibility", new T2.d_2.a_2("visibility", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLockedImage = new HashSet(0);
        final HashSet _indicesLockedImage = new HashSet(0);
        final T2.d_2 _infoLockedImage = new T2.d_2("LockedImage", _columnsLockedImage, _foreignKeysLockedImage, _indicesLockedImage);
        final T2.d_2 _existingLockedImage = T2.d_2.a(db, "LockedImage");
        if (!_infoLockedImage.equals(_existingLockedImage)) {
          return new u_2.c_2(false, "LockedImage(com.base.architecture.io.datalayer.room_db.entity.LockedImage).\n"
                  + " Expected:\n" + _infoLockedImage + "\n"
                  + " Found:\n" + _existingLockedImage);
        }
        final HashMap<String, T2.d_2.a_2> _columnsLockedVideo = new HashMap<String, T2.d_2.a_2>(10);
        _columnsLockedVideo.put("id", new T2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLockedVideo.put("uri", new T2.d_2.a_2("uri", "TEXT", true, 0, null, 1));
        _columnsLockedVideo.put("oldPath", new T2.d_2.a_2("oldPath", "TEXT", true, 0, null, 1));
        _columnsLockedVideo.put("newPath", new T2.d_2.a_2("newPath", "TEXT", true, 0, null, 1));
        _columnsLockedVideo.put("oldName", new T2.d_2.a_2("oldName", "TEXT", true, 0, null, 1));
        _columnsLockedVideo.put("newName", new T2.d_2.a_2("newName", "TEXT", true, 0, null, 1));
        _columnsLockedVideo.put("date", new T2.d_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsLockedVideo.put("timeStamp", new T2.d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsLockedVideo.put("isSelected", new T2.d_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
        _columnsLockedVideo.put("visibility", new T2.d_2.a_2("visibility", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLockedVideo = new HashSet(0);
        final HashSet _indicesLockedVideo = new HashSet(0);
        final T2.d_2 _infoLockedVideo = new T2.d_2("LockedVideo", _columnsLockedVideo, _foreignKeysLockedVideo, _indicesLockedVideo);
        final T2.d_2 _existingLockedVideo = T2.d_2.a(db, "LockedVideo");
        if (!_infoLockedVideo.equals(_existingLockedVideo)) {
          return new u_2.c_2(false, "LockedVideo(com.base.architecture.io.datalayer.room_db.entity.LockedVideo).\n"
                  + " Expected:\n" + _infoLockedVideo + "\n"
                  + " Found:\n" + _existingLockedVideo);
        }
        // Reached only when all four tables matched.
        return new u_2.c_2(true, null);
      }
    }, "0cbb4fc52677ea99d95e5b7dc29d46c7", "10ff24f50f1061d82e9d8a4099bc9f31");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
        .d(config.b)
        .c(_openCallback)
        .b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These four names are exactly the tables created in a; a table added there but left out here
    // is not given to the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lockedApp","IntruderRecord","LockedImage","LockedVideo");
  }

  // Type converters required by each DAO
  @Override
  public Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LockDao.class, LockDaoImpl.getEmptyList());
    return _typeConvertersMap;
  }

  // No auto-migration specs
  @Override
  public Set p() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations
  @Override
  public List<S2.b_2> j(final Map autoMigrationSpecsMap) {
    final List<S2.b_2> _autoMigrations = new ArrayList<S2.b_2>();
    return _autoMigrations;
  }

  @Override
  public LockDao getDao() {
    // The fast path reads the volatile field without locking; the repeat test under the lock keeps
    // two racing threads from each creating a LockDaoImpl.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new LockDaoImpl(this);
        }
        return _dao;
      }
    }
  }
}
