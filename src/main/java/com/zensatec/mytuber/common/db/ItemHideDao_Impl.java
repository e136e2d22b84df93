/*
 * Stores and reads ItemHideEntity rows in the ItemHide table through Room's SupportSQLite
 * statements, and maps the entity's seven fields to columns in one fixed order. The constructor
 * builds one insert adapter, one delete adapter and one update adapter, plus two shared delete
 * statements. Each write method runs its statement inside a transaction that commits only when no
 * exception is thrown. Each read method binds its argument, runs a SELECT of all columns, finds
 * column positions by name and rebuilds entities field by field, turning SQL NULL text into Java
 * null. Deletes, updates and single-row lookups match rows by plain equality on srcPath or
 * srcHidePath.
 */
package com.zensatec.mytuber.common.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class ItemHideDao_Impl implements ItemHideDao {
  // Database that every adapter, shared statement and query in this class runs against; every
  // transaction is opened and closed on it.
  public final RoomDatabase __db;

  // Used only by insert(); its statement binds all seven columns in the same order as the column
  // list in its SQL.
  public final EntityInsertionAdapter<ItemHideEntity> __insertionAdapterOfItemHideEntity;

  // Used only by delete(); it removes rows whose srcPath equals the entity's srcPath and ignores
  // every other field.
  public final EntityDeletionOrUpdateAdapter<ItemHideEntity> __deletionAdapterOfItemHideEntity;

  // Used by both update() and updateEntity(); it rewrites every column of the row found by
  // srcPath.
  public final EntityDeletionOrUpdateAdapter<ItemHideEntity> __updateAdapterOfItemHideEntity;

  // Precompiled statements reused across calls; a caller must acquire one and release it
  // afterwards, as deleteAll and deleteBySrcHidePath do in their finally blocks.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteBySrcHidePath;

  public ItemHideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemHideEntity = new EntityInsertionAdapter<ItemHideEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that breaks a uniqueness constraint and then inserts the new
        // one, so inserting a duplicate key overwrites the old row instead of throwing;
        // placeholders 1 to 7 must stay in step with the bind order below.
        return "INSERT OR REPLACE INTO `ItemHide` (`srcPath`,`srcHidePath`,`fileName`,`fileSize`,`modifierTime`,`duration`,`extension`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemHideEntity value) {
        // Placeholders are 1-based; the nullable text fields bind SQL NULL instead of failing,
        // while fileSize, modifierTime and duration are bound as numbers with no null case.
        if (value.srcPath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.srcPath);
        }
        if (value.srcHidePath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.srcHidePath);
        }
        if (value.fileName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileName);
        }
        stmt.bindLong(4, value.fileSize);
        stmt.bindLong(5, value.modifierTime);
        stmt.bindLong(6, value.duration);
        if (value.extension == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.extension);
        }
      }
    };
    this.__deletionAdapterOfItemHideEntity = new EntityDeletionOrUpdateAdapter<ItemHideEntity>(__db) {
      @Override
      public String createQuery() {
        // Only srcPath is bound, so an entity whose srcPath is null deletes nothing, because in
        // SQL a comparison with NULL never matches.
        return "DELETE FROM `ItemHide` WHERE `srcPath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemHideEntity value) {
        if (value.srcPath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.srcPath);
        }
      }
    };
    this.__updateAdapterOfItemHideEntity = new EntityDeletionOrUpdateAdapter<ItemHideEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw; srcPath appears
        // both as a SET value and as the WHERE key.
        return "UPDATE OR ABORT `ItemHide` SET `srcPath` = ?,`srcHidePath` = ?,`fileName` = ?,`fileSize` = ?,`modifierTime` = ?,`duration` = ?,`extension` = ? WHERE `srcPath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemHideEntity value) {
        if (value.srcPath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.srcPath);
        }
        if (value.srcHidePath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.srcHidePath);
        }
        if (value.fileName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileName);
        }
        stmt.bindLong(4, value.fileSize);
        stmt.bindLong(5, value.modifierTime);
        stmt.bindLong(6, value.duration);
        if (value.extension == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.extension);
        }
        // Position 8 reuses the same srcPath as position 1, so this update never changes a row's
        // srcPath; moving a row to a new path takes a delete followed by an insert. An entity
        // whose srcPath matches no row updates nothing and raises no error.
        if (value.srcPath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.srcPath);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this empties the whole table.
        final String _query = "DELETE FROM ItemHide";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySrcHidePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null argument binds NULL, which matches no row, so deleteBySrcHidePath(null) removes
        // nothing.
        final String _query = "DELETE FROM ItemHide WHERE srcHidePath= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ItemHideEntity model) {
    // Room guard that throws when this blocking call is made inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemHideEntity.insert(model);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ItemHideEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the bound DELETE for this one entity; the count of removed rows that handle returns
      // is discarded, so a missing row goes unnoticed.
      __deletionAdapterOfItemHideEntity.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All given entities are updated in one transaction, so if any single update throws, none of
  // them are kept. An empty call runs no statement but still opens and commits a transaction.
  @Override
  public void update(final ItemHideEntity... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfItemHideEntity.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntity(final ItemHideEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same UPDATE as update(), applied to one entity; the returned row count is ignored.
      __updateAdapterOfItemHideEntity.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so the compiled
    // statement goes back for the next caller even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteBySrcHidePath(final String srcHidePath) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts; the acquire and release pairing works
    // as in deleteAll.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySrcHidePath.acquire();
    int _argIndex = 1;
    if (srcHidePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, srcHidePath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySrcHidePath.release(_stmt);
    }
  }

  @Override
  public List<ItemHideEntity> getAll() {
    final String _sql = "SELECT * FROM ItemHide";
    // The query has no placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it, and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the mapping does not depend on the table's column order; a
      // missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfSrcPath = CursorUtil.getColumnIndexOrThrow(_cursor, "srcPath");
      final int _cursorIndexOfSrcHidePath = CursorUtil.getColumnIndexOrThrow(_cursor, "srcHidePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfModifierTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<ItemHideEntity> _result = new ArrayList<ItemHideEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemHideEntity _item;
        final String _tmpSrcPath;
        if (_cursor.isNull(_cursorIndexOfSrcPath)) {
          _tmpSrcPath = null;
        } else {
          _tmpSrcPath = _cursor.getString(_cursorIndexOfSrcPath);
        }
        final String _tmpSrcHidePath;
        if (_cursor.isNull(_cursorIndexOfSrcHidePath)) {
          _tmpSrcHidePath = null;
        } else {
          _tmpSrcHidePath = _cursor.getString(_cursorIndexOfSrcHidePath);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final long _tmpFileSize;
        // The numeric columns are read without the isNull check that the text columns get.
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpModifierTime;
        _tmpModifierTime = _cursor.getLong(_cursorIndexOfModifierTime);
        final int _tmpDuration;
        // duration is read back as an int, although it was written with bindLong.
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        _item = new ItemHideEntity(_tmpSrcPath,_tmpSrcHidePath,_tmpFileName,_tmpFileSize,_tmpModifierTime,_tmpDuration,_tmpExtension);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps either one from leaking
      // when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemHideEntity getByHidePath(final String hidePath) {
    // The query has no ORDER BY and only the first row is read, so when several rows share a
    // srcHidePath, SQLite decides which one is returned.
    final String _sql = "SELECT * FROM ItemHide  WHERE srcHidePath= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hidePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hidePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSrcPath = CursorUtil.getColumnIndexOrThrow(_cursor, "srcPath");
      final int _cursorIndexOfSrcHidePath = CursorUtil.getColumnIndexOrThrow(_cursor, "srcHidePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfModifierTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final ItemHideEntity _result;
      // No matching row gives null rather than an exception; for example getByHidePath(null)
      // always returns null, because NULL never compares equal.
      if(_cursor.moveToFirst()) {
        final String _tmpSrcPath;
        if (_cursor.isNull(_cursorIndexOfSrcPath)) {
          _tmpSrcPath = null;
        } else {
          _tmpSrcPath = _cursor.getString(_cursorIndexOfSrcPath);
        }
        final String _tmpSrcHidePath;
        if (_cursor.isNull(_cursorIndexOfSrcHidePath)) {
          _tmpSrcHidePath = null;
        } else {
          _tmpSrcHidePath = _cursor.getString(_cursorIndexOfSrcHidePath);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpModifierTime;
        _tmpModifierTime = _cursor.getLong(_cursorIndexOfModifierTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        _result = new ItemHideEntity(_tmpSrcPath,_tmpSrcHidePath,_tmpFileName,_tmpFileSize,_tmpModifierTime,_tmpDuration,_tmpExtension);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemHideEntity getBySrcPath(final String srcPath) {
    // Same mapping and single-row rule as getByHidePath, keyed by srcPath; it returns null when no
    // row matches.
    final String _sql = "SELECT * FROM ItemHide WHERE srcPath= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (srcPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srcPath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSrcPath = CursorUtil.getColumnIndexOrThrow(_cursor, "srcPath");
      final int _cursorIndexOfSrcHidePath = CursorUtil.getColumnIndexOrThrow(_cursor, "srcHidePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfModifierTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final ItemHideEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpSrcPath;
        if (_cursor.isNull(_cursorIndexOfSrcPath)) {
          _tmpSrcPath = null;
        } else {
          _tmpSrcPath = _cursor.getString(_cursorIndexOfSrcPath);
        }
        final String _tmpSrcHidePath;
        if (_cursor.isNull(_cursorIndexOfSrcHidePath)) {
          _tmpSrcHidePath = null;
        } else {
          _tmpSrcHidePath = _cursor.getString(_cursorIndexOfSrcHidePath);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpModifierTime;
        _tmpModifierTime = _cursor.getLong(_cursorIndexOfModifierTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        _result = new ItemHideEntity(_tmpSrcPath,_tmpSrcHidePath,_tmpFileName,_tmpFileSize,_tmpModifierTime,_tmpDuration,_tmpExtension);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemHideEntity> getByFileName(final String fileName) {
    // Returns every row with exactly this fileName; a null name or no match yields an empty list.
    final String _sql = "SELECT * FROM ItemHide  WHERE fileName= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSrcPath = CursorUtil.getColumnIndexOrThrow(_cursor, "srcPath");
      final int _cursorIndexOfSrcHidePath = CursorUtil.getColumnIndexOrThrow(_cursor, "srcHidePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfModifierTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final List<ItemHideEntity> _result = new ArrayList<ItemHideEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemHideEntity _item;
        final String _tmpSrcPath;
        if (_cursor.isNull(_cursorIndexOfSrcPath)) {
          _tmpSrcPath = null;
        } else {
          _tmpSrcPath = _cursor.getString(_cursorIndexOfSrcPath);
        }
        final String _tmpSrcHidePath;
        if (_cursor.isNull(_cursorIndexOfSrcHidePath)) {
          _tmpSrcHidePath = null;
        } else {
          _tmpSrcHidePath = _cursor.getString(_cursorIndexOfSrcHidePath);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpModifierTime;
        _tmpModifierTime = _cursor.getLong(_cursorIndexOfModifierTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        _item = new ItemHideEntity(_tmpSrcPath,_tmpSrcHidePath,_tmpFileName,_tmpFileSize,_tmpModifierTime,_tmpDuration,_tmpExtension);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so this DAO declares no type converters; every field maps directly to a
  // text or integer column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
