package app.lock.dao;

import R2.f_2;
import R2.j_2;
import R2.k_2;
import R2.s_2;
import R2.v_2;
import R2.y_2;

import U7.F_2;

import Y7.d_2;

import app.model.FileRecord;
import app.model.FileRecordInfo;
import app.model.IntruderRecord;
import app.model.LockedApp;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements LockDao over four tables: lockedApp, IntruderRecord, LockedImage and LockedVideo.
 * Every statement holder is a final field built once in the constructor and used by each call, so
 * SQL text changes belong in the constructor.
 */
@SuppressWarnings("unchecked")
public final class LockDaoImpl implements LockDao {
    public final s_2 __db;

    public final k_2 __insertionAdapterOfLockedApp;

    public final k_2 __insertionAdapterOfIntruderRecord;

    public final k_2 __insertionAdapterOfFileRecord;

    public final k_2 __insertionAdapterOfFileRecordInfo;

    public final j_2 __deletionAdapterOfLockedApp;

    public final y_2 __preparedStmtOfDeleteIntruderRecord;

    public final y_2 __preparedStmtOfDeleteAllIntruderRecords;

    public final y_2 __preparedStmtOfDeleteLockedImage;

    public final y_2 __preparedStmtOfDeleteLockedVideo;

    /**
     * Each anonymous subclass's e() supplies the SQL and, where present, i() casts the entity and
     * binds it. Handing an adapter the wrong entity type fails with ClassCastException at that
     * cast.
     */
    public LockDaoImpl(final s_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfLockedApp = new k_2(__db) {
            @Override
            public String e() {
                // With OR REPLACE, a row that clashes with an existing one on a unique column
                // replaces it instead of raising a conflict error, so locking the same package
                // twice does not fail when packageName is unique.
                return "INSERT OR REPLACE INTO `lockedApp` (`packageName`) VALUES (?)";
            }

            @Override
            public void i(final V2.k_2 statement, final Object entity) {
                bind(statement, (LockedApp) entity);
            }

            public void bind(final V2.k_2 statement,
                             final LockedApp entity) {
                // Text is checked for null before binding, so the string call only ever receives a
                // non-null value; every text column below follows the same pattern.
                if (entity.getPackageName() == null) {
                    statement.k0(1);
                } else {
                    statement.y(1, entity.getPackageName());
                }
            }
        };
        this.__insertionAdapterOfIntruderRecord = new k_2(__db) {
            @Override
            public String e() {
                // nullif(?, 0) sends NULL for an id of 0. For example, a new record with id 0 is
                // written with id NULL, while id 12 is written as 12 and replaces a conflicting
                // row. LockedImage and LockedVideo bind their id as given instead.
                return "INSERT OR REPLACE INTO `IntruderRecord` (`id`,`lockedAppName`,`photoPath`,`timestamp`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void i(final V2.k_2 statement, final Object entity) {
                bind(statement, (IntruderRecord) entity);
            }

            public void bind(final V2.k_2 statement,
                             final IntruderRecord entity) {
                // Parameter numbers 1 to 5 follow the column order in the SQL above; adding or
                // reordering a column means renumbering every bind after it.
                statement.Z(1, entity.getId());
                if (entity.getLockedAppName() == null) {
                    statement.k0(2);
                } else {
                    statement.y(2, entity.getLockedAppName());
                }
                if (entity.getPhotoPath() == null) {
                    statement.k0(3);
                } else {
                    statement.y(3, entity.getPhotoPath());
                }
                statement.Z(4, entity.getTimestamp());
                // Booleans are stored as integers: true as 1, false as 0. getIntruderRecords reads
                // any non-zero value back as true.
                final int _tmp = entity.isSelected() ? 1 : 0;
                statement.Z(5, _tmp);
            }
        };
        this.__insertionAdapterOfFileRecord = new k_2(__db) {
            @Override
            public String e() {
                // FileRecord entities go to LockedImage, while FileRecordInfo entities go to
                // LockedVideo; both use these ten columns in this order. The id is bound without
                // nullif, so an id of 0 is stored as 0.
                return "INSERT OR REPLACE INTO `LockedImage` (`id`,`uri`,`oldPath`,`newPath`,`oldName`,`newName`,`date`,`timeStamp`,`isSelected`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void i(final V2.k_2 statement, final Object entity) {
                bind(statement, (FileRecord) entity);
            }

            public void bind(final V2.k_2 statement,
                             final FileRecord entity) {
                statement.Z(1, entity.getId());
                if (entity.getUri() == null) {
                    statement.k0(2);
                } else {
                    statement.y(2, entity.getUri());
                }
                if (entity.getOldPath() == null) {
                    statement.k0(3);
                } else {
                    statement.y(3, entity.getOldPath());
                }
                if (entity.getNewPath() == null) {
                    statement.k0(4);
                } else {
                    statement.y(4, entity.getNewPath());
                }
                if (entity.getOldName() == null) {
                    statement.k0(5);
                } else {
                    statement.y(5, entity.getOldName());
                }
                if (entity.getNewName() == null) {
                    statement.k0(6);
                } else {
                    statement.y(6, entity.getNewName());
                }
                // date and timeStamp are stored as the raw long values from the entity, with no
                // conversion.
                statement.Z(7, entity.getDate());
                statement.Z(8, entity.getTimeStamp());
                final int _tmp = entity.isSelected() ? 1 : 0;
                statement.Z(9, _tmp);
                // visibility is flattened like isSelected: true is 1, false is 0.
                final int _tmp_1 = entity.getVisibility() ? 1 : 0;
                statement.Z(10, _tmp_1);
            }
        };
        this.__insertionAdapterOfFileRecordInfo = new k_2(__db) {
            @Override
            public String e() {
                // Same column list and parameter numbering as the LockedImage adapter, differing
                // only in table and entity type.
                return "INSERT OR REPLACE INTO `LockedVideo` (`id`,`uri`,`oldPath`,`newPath`,`oldName`,`newName`,`date`,`timeStamp`,`isSelected`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void i(final V2.k_2 statement, final Object entity) {
                bind(statement, (FileRecordInfo) entity);
            }

            public void bind(final V2.k_2 statement,
                             final FileRecordInfo entity) {
                statement.Z(1, entity.getId());
                if (entity.getUri() == null) {
                    statement.k0(2);
                } else {
                    statement.y(2, entity.getUri());
                }
                if (entity.getOldPath() == null) {
                    statement.k0(3);
                } else {
                    statement.y(3, entity.getOldPath());
                }
                if (entity.getNewPath() == null) {
                    statement.k0(4);
                } else {
                    statement.y(4, entity.getNewPath());
                }
                if (entity.getOldName() == null) {
                    statement.k0(5);
                } else {
                    statement.y(5, entity.getOldName());
                }
                if (entity.getNewName() == null) {
                    statement.k0(6);
                } else {
                    statement.y(6, entity.getNewName());
                }
                statement.Z(7, entity.getDate());
                statement.Z(8, entity.getTimeStamp());
                final int _tmp = entity.isSelected() ? 1 : 0;
                statement.Z(9, _tmp);
                final int _tmp_1 = entity.getVisibility() ? 1 : 0;
                statement.Z(10, _tmp_1);
            }
        };
        this.__deletionAdapterOfLockedApp = new j_2(__db) {
            @Override
            public String e() {
                // Rows are matched by packageName alone. In SQL a NULL never equals anything under
                // = ?, so a row stored with a NULL packageName cannot be removed through this
                // adapter.
                return "DELETE FROM `lockedApp` WHERE `packageName` = ?";
            }

            @Override
            public void i(final V2.k_2 statement, final Object entity) {
                bind(statement, (LockedApp) entity);
            }

            public void bind(final V2.k_2 statement,
                             final LockedApp entity) {
                if (entity.getPackageName() == null) {
                    statement.k0(1);
                } else {
                    statement.y(1, entity.getPackageName());
                }
            }
        };
        this.__preparedStmtOfDeleteIntruderRecord = new y_2(__db) {
            @Override
            public String e() {
                // An id that matches no row deletes nothing, and that is not an error.
                final String _query = "delete from IntruderRecord where id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllIntruderRecords = new y_2(__db) {
            @Override
            public String e() {
                // No WHERE clause, so every intruder record is removed; on an empty table nothing
                // happens.
                final String _query = "delete from IntruderRecord";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteLockedImage = new y_2(__db) {
            @Override
            public String e() {
                // LockedImage and LockedVideo share this delete-by-id shape with a long id, while
                // IntruderRecord uses an int id.
                final String _query = "Delete From LockedImage Where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteLockedVideo = new y_2(__db) {
            @Override
            public String e() {
                final String _query = "Delete From LockedVideo Where id=?";
                return _query;
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Runs on the caller's thread and finishes before returning. D() is reached only if the insert
     * does not throw, while the call in finally runs on every exit.
     */
    @Override
    public void insertLockedApp(final LockedApp lockedPack) {
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfLockedApp.j(lockedPack);
            __db.D();
        } finally {
            __db.i();
        }
    }

    /**
     * The insert is wrapped in a Callable and passed with the continuation to f_2.b, whose result
     * this method returns; the Callable yields F_2.a once the insert has gone through.
     */
    @Override
    public Object insertIntruderRecord(final IntruderRecord intruderRecord,
                                       final d_2 continuation) {
        return f_2.b(__db, true, new Callable<F_2>() {
            @Override
            public F_2 call() throws Exception {
                __db.e();
                try {
                    __insertionAdapterOfIntruderRecord.j(intruderRecord);
                    __db.D();
                    return F_2.a;
                } finally {
                    __db.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertLockedImage(final FileRecord fileRecord,
                                    final d_2 continuation) {
        return f_2.b(__db, true, new Callable<F_2>() {
            @Override
            public F_2 call() throws Exception {
                __db.e();
                try {
                    __insertionAdapterOfFileRecord.j(fileRecord);
                    __db.D();
                    return F_2.a;
                } finally {
                    __db.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertLockedVideo(final FileRecordInfo fileRecordInfo,
                                    final d_2 continuation) {
        return f_2.b(__db, true, new Callable<F_2>() {
            @Override
            public F_2 call() throws Exception {
                __db.e();
                try {
                    __insertionAdapterOfFileRecordInfo.j(fileRecordInfo);
                    __db.D();
                    return F_2.a;
                } finally {
                    __db.i();
                }
            }
        }, continuation);
    }

    /**
     * Same order as insertLockedApp: d(), e(), the delete, D() only when the delete does not
     * throw, and i() always.
     */
    @Override
    public void deleteLockedApp(final LockedApp lockedPack) {
        __db.d();
        __db.e();
        try {
            __deletionAdapterOfLockedApp.j(lockedPack);
            __db.D();
        } finally {
            __db.i();
        }
    }

    /**
     * The nested finally blocks run i() before h(_stmt), on success and on failure alike, so the
     * statement goes back to its holder only after the inner block has finished.
     */
    @Override
    public Object deleteIntruderRecord(final int id, final d_2 continuation) {
        return f_2.b(__db, true, new Callable<F_2>() {
            @Override
            public F_2 call() throws Exception {
                final V2.k_2 _stmt = __preparedStmtOfDeleteIntruderRecord.b();
                int _argIndex = 1;
                _stmt.Z(_argIndex, id);
                try {
                    __db.e();
                    try {
                        _stmt.F();
                        __db.D();
                        return F_2.a;
                    } finally {
                        __db.i();
                    }
                } finally {
                    __preparedStmtOfDeleteIntruderRecord.h(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllIntruderRecords(final d_2 continuation) {
        return f_2.b(__db, true, new Callable<F_2>() {
            @Override
            public F_2 call() throws Exception {
                // No parameter is bound because the delete-all SQL has no placeholder.
                final V2.k_2 _stmt = __preparedStmtOfDeleteAllIntruderRecords.b();
                try {
                    __db.e();
                    try {
                        _stmt.F();
                        __db.D();
                        return F_2.a;
                    } finally {
                        __db.i();
                    }
                } finally {
                    __preparedStmtOfDeleteAllIntruderRecords.h(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteLockedImage(final long id, final d_2 continuation) {
        return f_2.b(__db, true, new Callable<F_2>() {
            @Override
            public F_2 call() throws Exception {
                final V2.k_2 _stmt = __preparedStmtOfDeleteLockedImage.b();
                int _argIndex = 1;
                _stmt.Z(_argIndex, id);
                try {
                    __db.e();
                    try {
                        _stmt.F();
                        __db.D();
                        return F_2.a;
                    } finally {
                        __db.i();
                    }
                } finally {
                    __preparedStmtOfDeleteLockedImage.h(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteLockedVideo(final long id, final d_2 continuation) {
        return f_2.b(__db, true, new Callable<F_2>() {
            @Override
            public F_2 call() throws Exception {
                final V2.k_2 _stmt = __preparedStmtOfDeleteLockedVideo.b();
                int _argIndex = 1;
                _stmt.Z(_argIndex, id);
                try {
                    __db.e();
                    try {
                        _stmt.F();
                        __db.D();
                        return F_2.a;
                    } finally {
                        __db.i();
                    }
                } finally {
                    __preparedStmtOfDeleteLockedVideo.h(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Runs on the caller's thread. Always returns a new list, empty when the table has no rows,
     * never null.
     */
    @Override
    public List<LockedApp> getLockedApps() {
        final String _sql = "SELECT * FROM lockedApp";
        final v_2 _statement = v_2.c(_sql, 0);
        __db.d();
        final Cursor _cursor = T2.b_2.c(__db, _statement, false, null);
        try {
            // Column positions are resolved from names once, before the loop, and reused for every
            // row, so the column order of SELECT * does not matter here.
            final int _cursorIndexOfPackageName = T2.a_2.e(_cursor, "packageName");
            // getCount presizes the list; for 3 rows the list starts with capacity 3.
            final List<LockedApp> _result = new ArrayList<LockedApp>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LockedApp _item;
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                // A NULL packageName still produces a LockedApp, holding a null name, instead of
                // being skipped.
                _item = new LockedApp(_tmpPackageName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing sit in finally so they run even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object getLockedVideos(final d_2 continuation) {
        final String _sql = "SELECT * FROM LockedVideo";
        final v_2 _statement = v_2.c(_sql, 0);
        // The statement and signal are created on the caller's thread, but the cursor is opened
        // and read only inside call(), which also releases the statement in its finally.
        final CancellationSignal _cancellationSignal = T2.b_2.a();
        return f_2.a(__db, false, _cancellationSignal, new Callable<List<FileRecordInfo>>() {
            @Override
            public List<FileRecordInfo> call() throws Exception {
                final Cursor _cursor = T2.b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = T2.a_2.e(_cursor, "id");
                    final int _cursorIndexOfUri = T2.a_2.e(_cursor, "uri");
                    final int _cursorIndexOfOldPath = T2.a_2.e(_cursor, "oldPath");
                    final int _cursorIndexOfNewPath = T2.a_2.e(_cursor, "newPath");
                    final int _cursorIndexOfOldName = T2.a_2.e(_cursor, "oldName");
                    final int _cursorIndexOfNewName = T2.a_2.e(_cursor, "newName");
                    final int _cursorIndexOfDate = T2.a_2.e(_cursor, "date");
                    final int _cursorIndexOfTimeStamp = T2.a_2.e(_cursor, "timeStamp");
                    final int _cursorIndexOfIsSelected = T2.a_2.e(_cursor, "isSelected");
                    final int _cursorIndexOfVisibility = T2.a_2.e(_cursor, "visibility");
                    final List<FileRecordInfo> _result = new ArrayList<FileRecordInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FileRecordInfo _item;
                        final long _tmpId;
                        // id, date and timeStamp are read as longs with no null check, unlike the
                        // text columns.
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
                        // Any non-zero integer counts as true: a stored 1 or 2 both read as true,
                        // and only 0 reads as false.
                        _tmpIsSelected = _tmp != 0;
                        final boolean _tmpVisibility;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfVisibility);
                        _tmpVisibility = _tmp_1 != 0;
                        // Argument order must match FileRecordInfo's constructor: id, uri,
                        // oldPath, newPath, oldName, newName, date, timeStamp, isSelected,
                        // visibility. Adjacent String and long arguments mean a swap would still
                        // compile.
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

    @Override
    public Object getLockedImages(final d_2 continuation) {
        // Mirrors getLockedVideos, but for the LockedImage table and FileRecord entities.
        final String _sql = "SELECT * FROM LockedImage";
        final v_2 _statement = v_2.c(_sql, 0);
        final CancellationSignal _cancellationSignal = T2.b_2.a();
        return f_2.a(__db, false, _cancellationSignal, new Callable<List<FileRecord>>() {
            @Override
            public List<FileRecord> call() throws Exception {
                final Cursor _cursor = T2.b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = T2.a_2.e(_cursor, "id");
                    final int _cursorIndexOfUri = T2.a_2.e(_cursor, "uri");
                    final int _cursorIndexOfOldPath = T2.a_2.e(_cursor, "oldPath");
                    final int _cursorIndexOfNewPath = T2.a_2.e(_cursor, "newPath");
                    final int _cursorIndexOfOldName = T2.a_2.e(_cursor, "oldName");
                    final int _cursorIndexOfNewName = T2.a_2.e(_cursor, "newName");
                    final int _cursorIndexOfDate = T2.a_2.e(_cursor, "date");
                    final int _cursorIndexOfTimeStamp = T2.a_2.e(_cursor, "timeStamp");
                    final int _cursorIndexOfIsSelected = T2.a_2.e(_cursor, "isSelected");
                    final int _cursorIndexOfVisibility = T2.a_2.e(_cursor, "visibility");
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
                        // Same argument order as the FileRecordInfo construction in
                        // getLockedVideos; swapped String or long arguments would still compile.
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
     * Synchronous like getLockedApps; returns an empty list, never null, when no intruder records
     * are stored.
     */
    @Override
    public List<IntruderRecord> getIntruderRecords() {
        final String _sql = "select * from IntruderRecord";
        final v_2 _statement = v_2.c(_sql, 0);
        __db.d();
        final Cursor _cursor = T2.b_2.c(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = T2.a_2.e(_cursor, "id");
            final int _cursorIndexOfLockedAppName = T2.a_2.e(_cursor, "lockedAppName");
            final int _cursorIndexOfPhotoPath = T2.a_2.e(_cursor, "photoPath");
            final int _cursorIndexOfTimestamp = T2.a_2.e(_cursor, "timestamp");
            final int _cursorIndexOfIsSelected = T2.a_2.e(_cursor, "isSelected");
            final List<IntruderRecord> _result = new ArrayList<IntruderRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IntruderRecord _item;
                final int _tmpId;
                // id is read as an int, matching the int id taken by deleteIntruderRecord.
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
                _tmpIsSelected = _tmp != 0;
                _item = new IntruderRecord(_tmpId,_tmpLockedAppName,_tmpPhotoPath,_tmpTimestamp,_tmpIsSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
