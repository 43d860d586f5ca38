/*
 * Carries out the LockDao queries against one Room database, mapping the lockedApp,
 * IntruderRecord, LockedImage and LockedVideo tables to their entity classes. The constructor
 * builds every insertion adapter, the lockedApp deletion adapter and four reusable delete
 * statements over the RoomDatabase it receives, and the methods only use these. Blocking methods
 * run on the caller's thread and wrap writes in beginTransaction, setTransactionSuccessful and
 * endTransaction. The Continuation methods instead hand a Callable to CoroutinesRoom.execute and
 * return its result. Reads open a cursor, resolve column indexes by name, copy each row into a new
 * entity, and then close the cursor and release the query in a finally block.
 */
package app.lock.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.base.architecture.io.datalayer.room_db.entity.FileRecord;
import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo;
import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord;
import com.base.architecture.io.datalayer.room_db.entity.LockedApp;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapters are used as raw types, so calls such as insert(entity) are unchecked, and each
 * bind(Object) override does its own cast.
 */
@SuppressWarnings("unchecked")
public final class LockDaoImpl implements LockDao {
    /**
     * Every adapter and statement below is built on this same instance, so their writes run inside
     * the transactions this field begins and ends.
     */
    public final RoomDatabase __db;

    /**
     * Writes lockedApp rows with INSERT OR REPLACE; only insertLockedApp uses it.
     */
    public final EntityInsertionAdapter __insertionAdapterOfLockedApp;

    /**
     * Writes IntruderRecord rows; only insertIntruderRecord uses it, and its query is the only one
     * that rewrites an id of 0.
     */
    public final EntityInsertionAdapter __insertionAdapterOfIntruderRecord;

    /**
     * Writes FileRecord entities into the LockedImage table.
     */
    public final EntityInsertionAdapter __insertionAdapterOfFileRecord;

    /**
     * Writes FileRecordInfo entities into the LockedVideo table, with the same ten columns as the
     * image adapter.
     */
    public final EntityInsertionAdapter __insertionAdapterOfFileRecordInfo;

    /**
     * Deletes lockedApp rows by packageName; only deleteLockedApp uses it.
     */
    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfLockedApp;

    /**
     * Each SharedSQLiteStatement lends out one compiled statement through acquire() and takes it
     * back through release(), so every delete method below pairs the two in a finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteIntruderRecord;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAllIntruderRecords;

    public final SharedSQLiteStatement __preparedStmtOfDeleteLockedImage;

    public final SharedSQLiteStatement __preparedStmtOfDeleteLockedVideo;

    /**
     * Each anonymous subclass's createQuery() supplies the SQL and, where present, bind() casts the entity and
     * binds it. Handing an adapter the wrong entity type fails with ClassCastException at that
     * cast.
     */
    public LockDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // With OR REPLACE, a row that conflicts with an existing one on a unique key replaces that
        // row instead of failing. Inserting the same app twice therefore leaves one row when
        // packageName is that key.
        this.__insertionAdapterOfLockedApp = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `lockedApp` (`packageName`) VALUES (?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (LockedApp) entity);
            }

            public void bind(final SupportSQLiteStatement statement,
                             final LockedApp entity) {
                // Bind indexes start at 1 and follow the column order of the INSERT. A null
                // packageName is stored as SQL NULL rather than raising an error.
                if (entity.getPackageName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPackageName());
                }
            }
        };
        // nullif(?, 0) turns a bound id of 0 into NULL. When id is an INTEGER PRIMARY KEY, SQLite
        // then assigns a fresh id. For example, a record with id 0 gets a new id, while one with
        // id 5 overwrites any row already holding 5.
        this.__insertionAdapterOfIntruderRecord = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `IntruderRecord` (`id`,`lockedAppName`,`photoPath`,`timestamp`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (IntruderRecord) entity);
            }

            public void bind(final SupportSQLiteStatement statement,
                             final IntruderRecord entity) {
                // getId() is bound as a long into slot 1, which is the argument that nullif
                // inspects.
                statement.bindLong(1, entity.getId());
                if (entity.getLockedAppName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLockedAppName());
                }
                if (entity.getPhotoPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPhotoPath());
                }
                statement.bindLong(4, entity.getTimestamp());
                // Booleans are stored as integers, true as 1 and false as 0; getIntruderRecords
                // reads them back with != 0.
                final int _tmp = entity.isSelected() ? 1 : 0;
                statement.bindLong(5, _tmp);
            }
        };
        // Unlike the IntruderRecord query, there is no nullif here. An id of 0 is stored as 0, and
        // when id is the table's key, a second record with id 0 replaces the first instead of
        // getting a new id.
        this.__insertionAdapterOfFileRecord = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LockedImage` (`id`,`uri`,`oldPath`,`newPath`,`oldName`,`newName`,`date`,`timeStamp`,`isSelected`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (FileRecord) entity);
            }

            public void bind(final SupportSQLiteStatement statement,
                             final FileRecord entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUri());
                }
                if (entity.getOldPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOldPath());
                }
                if (entity.getNewPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getNewPath());
                }
                if (entity.getOldName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getOldName());
                }
                if (entity.getNewName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getNewName());
                }
                // date and timeStamp are written as raw longs with no conversion, and the image
                // read returns them unchanged.
                statement.bindLong(7, entity.getDate());
                statement.bindLong(8, entity.getTimeStamp());
                final int _tmp = entity.isSelected() ? 1 : 0;
                statement.bindLong(9, _tmp);
                // visibility uses the same 1/0 encoding as isSelected. It fills slot 10, the last
                // column in the list.
                final int _tmp_1 = entity.getVisibility() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
            }
        };
        // Same columns and binding as the LockedImage adapter, but it targets LockedVideo and
        // casts to FileRecordInfo. Passing a FileRecord here fails at the cast in bind(Object).
        this.__insertionAdapterOfFileRecordInfo = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LockedVideo` (`id`,`uri`,`oldPath`,`newPath`,`oldName`,`newName`,`date`,`timeStamp`,`isSelected`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (FileRecordInfo) entity);
            }

            public void bind(final SupportSQLiteStatement statement,
                             final FileRecordInfo entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUri());
                }
                if (entity.getOldPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOldPath());
                }
                if (entity.getNewPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getNewPath());
                }
                if (entity.getOldName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getOldName());
                }
                if (entity.getNewName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getNewName());
                }
                statement.bindLong(7, entity.getDate());
                statement.bindLong(8, entity.getTimeStamp());
                final int _tmp = entity.isSelected() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1 = entity.getVisibility() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
            }
        };
        this.__deletionAdapterOfLockedApp = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Matches on packageName only. A LockedApp whose name is null binds NULL, and
                // since `packageName = NULL` is never true in SQL, such a delete removes nothing.
                return "DELETE FROM `lockedApp` WHERE `packageName` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (LockedApp) entity);
            }

            public void bind(final SupportSQLiteStatement statement,
                             final LockedApp entity) {
                if (entity.getPackageName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPackageName());
                }
            }
        };
        this.__preparedStmtOfDeleteIntruderRecord = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single parameter receives the record id each time deleteIntruderRecord
                // acquires this statement.
                final String _query = "delete from IntruderRecord where id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllIntruderRecords = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every IntruderRecord row is removed. On an empty
                // table this simply changes zero rows.
                final String _query = "delete from IntruderRecord";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteLockedImage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone, so an id that has no row deletes nothing and raises no
                // error.
                final String _query = "Delete From LockedImage Where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteLockedVideo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same shape as the LockedImage delete, but limited to LockedVideo, so an id
                // removes a row only from that table.
                final String _query = "Delete From LockedVideo Where id=?";
                return _query;
            }
        };
    }

    /**
     * Collections.emptyList() is immutable, so adding to the returned list throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Runs on the caller's thread and finishes before returning. setTransactionSuccessful() is reached only if the insert
     * does not throw, while the call in finally runs on every exit.
     */
    @Override
    public void insertLockedApp(final LockedApp lockedPack) {
        // Refuses the call while a suspending transaction is active, because this method blocks
        // and opens a transaction of its own.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A duplicate key is resolved by OR REPLACE. Any other SQLite failure throws, which
            // skips setTransactionSuccessful, so endTransaction rolls the insert back.
            __insertionAdapterOfLockedApp.insert(lockedPack);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The insert is wrapped in a Callable and passed with the continuation to CoroutinesRoom.execute, whose result
     * this method returns; the Callable yields Unit.INSTANCE once the insert has gone through.
     */
    @Override
    public Object insertIntruderRecord(final IntruderRecord intruderRecord,
                                       final Continuation continuation) {
        // The true flag makes Room run the callable on its transaction executor, off the caller's
        // thread, instead of its plain query executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The explicit transaction makes the insert all-or-nothing: an exception skips
                // setTransactionSuccessful, and endTransaction then rolls back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfIntruderRecord.insert(intruderRecord);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE resumes the Kotlin caller; the new row id from the insert is
                    // not passed back.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Follows the same path as insertIntruderRecord, but through the LockedImage adapter, so the
     * FileRecord's id is stored exactly as given, including 0.
     */
    @Override
    public Object insertLockedImage(final FileRecord fileRecord,
                                    final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfFileRecord.insert(fileRecord);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Mirrors insertLockedImage for LockedVideo; only the adapter and the entity type differ.
     */
    @Override
    public Object insertLockedVideo(final FileRecordInfo fileRecordInfo,
                                    final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfFileRecordInfo.insert(fileRecordInfo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same order as insertLockedApp: assertNotSuspendingTransaction(), beginTransaction(), the delete, setTransactionSuccessful() only when the delete does not
     * throw, and endTransaction() always.
     */
    @Override
    public void deleteLockedApp(final LockedApp lockedPack) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle() returns the number of rows deleted, which is discarded, so the caller
            // cannot tell a removed app from one that was never stored.
            __deletionAdapterOfLockedApp.handle(lockedPack);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The nested finally blocks run endTransaction() before release(_stmt), on success and on failure alike, so the
     * statement goes back to its holder only after the inner block has finished.
     */
    @Override
    public Object deleteIntruderRecord(final int id, final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire() lends the shared compiled statement, or builds a new one if another
                // call still holds it. Two overlapping deletes therefore never share one bound id.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIntruderRecord.acquire();
                int _argIndex = 1;
                // Index 1 is the only parameter in the DELETE, and the int id widens to long
                // without loss.
                _stmt.bindLong(_argIndex, id);
                try {
                    __db.beginTransaction();
                    try {
                        // The affected-row count is ignored, so an id with no matching row
                        // completes normally.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Releasing returns the statement for the next acquire(). Without it, every
                    // later call would compile a fresh statement instead of reusing this one.
                    __preparedStmtOfDeleteIntruderRecord.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Same acquire, transaction and release shape as deleteIntruderRecord, with nothing to bind
     * because the statement has no parameter.
     */
    @Override
    public Object deleteAllIntruderRecords(final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllIntruderRecords.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllIntruderRecords.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Takes a long id, matching the long getId() that the LockedImage adapter binds. The order is
     * acquire, bind, transaction, then release in the outer finally.
     */
    @Override
    public Object deleteLockedImage(final long id, final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLockedImage.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteLockedImage.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Identical to deleteLockedImage except for the statement, so the same id value removes a row
     * only from LockedVideo.
     */
    @Override
    public Object deleteLockedVideo(final long id, final Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLockedVideo.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteLockedVideo.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Blocking read on the caller's thread with no explicit transaction. An empty table yields an
     * empty ArrayList rather than null.
     */
    @Override
    public List<LockedApp> getLockedApps() {
        final String _sql = "SELECT * FROM lockedApp";
        // The 0 is the number of bind arguments, since this SQL has no parameter. The query object
        // comes from Room's pool and goes back to it through release() in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The column index is looked up by name once, before the loop, so column order in
            // SELECT * does not matter. A missing column throws before any row is read.
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            // getCount() sizes the list up front, so adding rows never regrows the backing array.
            final List<LockedApp> _result = new ArrayList<LockedApp>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LockedApp _item;
                final String _tmpPackageName;
                // A NULL packageName becomes a LockedApp with a null name rather than being
                // skipped.
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _item = new LockedApp(_tmpPackageName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released, and both steps run even
            // when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Unlike the blocking reads, the query object is acquired here on the caller's thread but
     * released inside the callable's finally block, after the cursor closes.
     */
    @Override
    public Object getLockedVideos(final Continuation continuation) {
        final String _sql = "SELECT * FROM LockedVideo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read outside a transaction on Room's query executor. The
        // returned list becomes the coroutine's result.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileRecordInfo>>() {
            @Override
            public List<FileRecordInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // All ten indexes are resolved before the loop. A table lacking, for example,
                    // visibility throws IllegalArgumentException, and no list is returned.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfOldPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPath");
                    final int _cursorIndexOfNewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newPath");
                    final int _cursorIndexOfOldName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldName");
                    final int _cursorIndexOfNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "newName");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
                    final List<FileRecordInfo> _result = new ArrayList<FileRecordInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FileRecordInfo _item;
                        final long _tmpId;
                        // id, date and timeStamp are read as longs with no null check, unlike the
                        // five text columns, each of which maps NULL to a null String.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final String _tmpOldPath;
                        if (_cursor.isNull(_cursorIndexOfOldPath)) {
                            _tmpOldPath = null;
                        } else {
                            _tmpOldPath = _cursor.getString(_cursorIndexOfOldPath);
                        }
                        final String _tmpNewPath;
                        if (_cursor.isNull(_cursorIndexOfNewPath)) {
                            _tmpNewPath = null;
                        } else {
                            _tmpNewPath = _cursor.getString(_cursorIndexOfNewPath);
                        }
                        final String _tmpOldName;
                        if (_cursor.isNull(_cursorIndexOfOldName)) {
                            _tmpOldName = null;
                        } else {
                            _tmpOldName = _cursor.getString(_cursorIndexOfOldName);
                        }
                        final String _tmpNewName;
                        if (_cursor.isNull(_cursorIndexOfNewName)) {
                            _tmpNewName = null;
                        } else {
                            _tmpNewName = _cursor.getString(_cursorIndexOfNewName);
                        }
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpTimeStamp;
                        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        // Any non-zero integer reads as true, so both 1 from the insert adapter
                        // and a stored 2 give a selected record.
                        _tmpIsSelected = _tmp != 0;
                        final boolean _tmpVisibility;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfVisibility);
                        _tmpVisibility = _tmp_1 != 0;
                        // The argument order must match FileRecordInfo's constructor: id, uri,
                        // oldPath, newPath, oldName, newName, date, timeStamp, isSelected,
                        // visibility. Swapping two longs such as date and timeStamp would compile
                        // but mix up the values.
                        _item = new FileRecordInfo(_tmpId,_tmpUri,_tmpOldPath,_tmpNewPath,_tmpOldName,_tmpNewName,_tmpDate,_tmpTimeStamp,_tmpIsSelected,_tmpVisibility);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same mapping as getLockedVideos, but over LockedImage, building FileRecord objects. A column
     * added to that table needs its own index lookup and constructor argument here.
     */
    @Override
    public Object getLockedImages(final Continuation continuation) {
        final String _sql = "SELECT * FROM LockedImage";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileRecord>>() {
            @Override
            public List<FileRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfOldPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPath");
                    final int _cursorIndexOfNewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newPath");
                    final int _cursorIndexOfOldName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldName");
                    final int _cursorIndexOfNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "newName");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
                    final List<FileRecord> _result = new ArrayList<FileRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FileRecord _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final String _tmpOldPath;
                        if (_cursor.isNull(_cursorIndexOfOldPath)) {
                            _tmpOldPath = null;
                        } else {
                            _tmpOldPath = _cursor.getString(_cursorIndexOfOldPath);
                        }
                        final String _tmpNewPath;
                        if (_cursor.isNull(_cursorIndexOfNewPath)) {
                            _tmpNewPath = null;
                        } else {
                            _tmpNewPath = _cursor.getString(_cursorIndexOfNewPath);
                        }
                        final String _tmpOldName;
                        if (_cursor.isNull(_cursorIndexOfOldName)) {
                            _tmpOldName = null;
                        } else {
                            _tmpOldName = _cursor.getString(_cursorIndexOfOldName);
                        }
                        final String _tmpNewName;
                        if (_cursor.isNull(_cursorIndexOfNewName)) {
                            _tmpNewName = null;
                        } else {
                            _tmpNewName = _cursor.getString(_cursorIndexOfNewName);
                        }
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpTimeStamp;
                        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp != 0;
                        final boolean _tmpVisibility;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfVisibility);
                        _tmpVisibility = _tmp_1 != 0;
                        // The argument order mirrors the ten-column binding of the LockedImage
                        // insertion adapter, so a record written and then read back keeps each
                        // value in the same field.
                        _item = new FileRecord(_tmpId,_tmpUri,_tmpOldPath,_tmpNewPath,_tmpOldName,_tmpNewName,_tmpDate,_tmpTimeStamp,_tmpIsSelected,_tmpVisibility);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Blocking like getLockedApps: it checks for a suspending transaction, then reads the cursor
     * on the caller's thread.
     */
    @Override
    public List<IntruderRecord> getIntruderRecords() {
        final String _sql = "select * from IntruderRecord";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLockedAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedAppName");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final List<IntruderRecord> _result = new ArrayList<IntruderRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IntruderRecord _item;
                final int _tmpId;
                // id is read with getInt, matching the int id that deleteIntruderRecord takes,
                // although the insertion adapter binds it with bindLong.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpLockedAppName;
                if (_cursor.isNull(_cursorIndexOfLockedAppName)) {
                    _tmpLockedAppName = null;
                } else {
                    _tmpLockedAppName = _cursor.getString(_cursorIndexOfLockedAppName);
                }
                final String _tmpPhotoPath;
                if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
                    _tmpPhotoPath = null;
                } else {
                    _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsSelected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                // Decodes the 1/0 written by the insertion adapter; any non-zero value counts as
                // true.
                _tmpIsSelected = _tmp != 0;
                _item = new IntruderRecord(_tmpId,_tmpLockedAppName,_tmpPhotoPath,_tmpTimestamp,_tmpIsSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup runs in the same order as the other reads, closing the cursor and then
            // returning the pooled query, whether the loop finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
