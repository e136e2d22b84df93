/*
 * Stores download records in the ItemDownload table of a Room database and reads them back as
 * ItemDownloadEntity objects, matching rows mostly by their path column. Writes go through three
 * entity adapters (insert-or-replace, delete, full update) or through one-column shared
 * statements, and each write runs inside its own transaction, opened and ended on the shared
 * RoomDatabase. Reads acquire a pooled RoomSQLiteQuery and map each cursor row, column by column,
 * into a new entity. The cursor is then closed and the query released in a finally block. The
 * DownloadStatus enum is stored as its name string, converted both ways by the two helpers at the
 * bottom, and every path that writes or reads the status column goes through them.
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

/**
 * The constructor creates all adapters and shared statements once, and every DAO call reuses them.
 * Each holds the same RoomDatabase, so the statements they compile run on the connection whose
 * transaction the calling method opened.
 */
public final class ItemDownloadDAO_Impl implements ItemDownloadDAO {
  /**
   * Database on which every write method begins and ends its transaction, and on which each method
   * first calls assertNotSuspendingTransaction.
   */
  public final RoomDatabase db;

  /**
   * Writes a whole entity with INSERT OR REPLACE. A row that collides with an existing key or
   * unique constraint replaces the stored row instead of failing, so all fourteen columns take the
   * new entity's values.
   */
  public final EntityInsertionAdapter<ItemDownloadEntity> insertAdapter;

  /**
   * Deletes the row whose path equals the entity's path. No other field of the entity is read, so
   * an entity holding only a path is enough.
   */
  public final EntityDeletionOrUpdateAdapter<ItemDownloadEntity> deleteAdapter;

  /**
   * Rewrites all fourteen columns of the row whose path equals the entity's path. UPDATE OR ABORT
   * makes a constraint violation throw, and the enclosing transaction then ends without being
   * marked successful.
   */
  public final EntityDeletionOrUpdateAdapter<ItemDownloadEntity> updateAdapter;

  /**
   * acquire hands out a cached compiled statement and release returns it. While the cached one is
   * held, another acquire compiles a fresh statement, so each user below releases in finally to
   * keep the cache usable.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteByPathStatement;

  /**
   * Each of the five update statements from here on sets one column of the row matched by path and
   * leaves the other columns alone. When no row has that path, zero rows change and no error is
   * raised.
   */
  public final SharedSQLiteStatement updateStatusStatement;

  public final SharedSQLiteStatement updateSizeStatement;

  public final SharedSQLiteStatement updateDateStatement;

  public final SharedSQLiteStatement updateCountStatement;

  public final SharedSQLiteStatement updateDurationStatement;

  /**
   * Only builds the query objects. Each createQuery runs later, when its statement is first
   * acquired, so no SQL is compiled or executed while the DAO is being constructed.
   */
  public ItemDownloadDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<ItemDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind indexes used in bind below: originUrl is 1,
        // path is 3, quality is 9, status is 14. Changing one without the other writes values into
        // the wrong columns.
        return "INSERT OR REPLACE INTO `ItemDownload` (`originUrl`,`downloadUrl`,`path`,`preview`,`fileName`,`social`,`duration`,`size`,`quality`,`percent`,`countReDownFail`,`extension`,`date`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemDownloadEntity value) {
        // Each nullable String is bound with bindNull when null, so bindString only ever receives
        // non-null values and a Java null is stored as SQL NULL.
        if (value.originUrl == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.originUrl);
        }
        if (value.downloadUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.downloadUrl);
        }
        if (value.path == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.path);
        }
        if (value.preview == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.preview);
        }
        if (value.fileName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fileName);
        }
        if (value.social == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.social);
        }
        // duration and size are primitives and have no null case. Both go through bindLong,
        // whatever their Java width.
        stmt.bindLong(7, value.duration);
        stmt.bindLong(8, value.size);
        if (value.quality == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.quality);
        }
        // percent and countReDownFail are also bound as long. Placeholders 10 and 11 must stay in
        // step with the column list.
        stmt.bindLong(10, value.percent);
        stmt.bindLong(11, value.countReDownFail);
        if (value.extension == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.extension);
        }
        // date is bound as a long at placeholder 13 and read back with getLong, so its full range
        // round-trips.
        stmt.bindLong(13, value.date);
        final String _tmp;
        // The enum is first turned into its name string, for example DOWNLOADED into "DOWNLOADED".
        // A null status stores NULL, and a constant outside the five handled cases throws before
        // anything is written.
        _tmp = __DownloadStatus_statusToString(value.status);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ItemDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the path placeholder exists. The SQL text must keep a single parameter to match the
        // one bind below.
        return "DELETE FROM `ItemDownload` WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemDownloadEntity value) {
        // A null path binds NULL. Because `path = NULL` is never true in SQL, no row is deleted in
        // that case.
        if (value.path == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.path);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ItemDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: 1 to 14 in the same column order as the insert, and 15 for the
        // WHERE path.
        return "UPDATE OR ABORT `ItemDownload` SET `originUrl` = ?,`downloadUrl` = ?,`path` = ?,`preview` = ?,`fileName` = ?,`social` = ?,`duration` = ?,`size` = ?,`quality` = ?,`percent` = ?,`countReDownFail` = ?,`extension` = ?,`date` = ?,`status` = ? WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemDownloadEntity value) {
        if (value.originUrl == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.originUrl);
        }
        if (value.downloadUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.downloadUrl);
        }
        // path is bound here as the new value and again at 15 as the match key, both from the same
        // field. This adapter therefore cannot move a row to a new path; an entity whose path
        // differs from the stored one matches no row.
        if (value.path == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.path);
        }
        if (value.preview == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.preview);
        }
        if (value.fileName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fileName);
        }
        if (value.social == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.social);
        }
        stmt.bindLong(7, value.duration);
        stmt.bindLong(8, value.size);
        if (value.quality == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.quality);
        }
        stmt.bindLong(10, value.percent);
        stmt.bindLong(11, value.countReDownFail);
        if (value.extension == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.extension);
        }
        stmt.bindLong(13, value.date);
        final String _tmp;
        // The same converter as the insert adapter, so a status written by either path decodes the
        // same way when read.
        _tmp = __DownloadStatus_statusToString(value.status);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        // Index 15 feeds the WHERE clause. As with the delete adapter, a null path matches
        // nothing.
        if (value.path == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.path);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed in one statement.
        final String _query = "DELETE FROM ItemDownload";
        return _query;
      }
    };
    this.deleteByPathStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by path without a full entity, with the same effect as deleteAdapter for that
        // path.
        final String _query = "DELETE FROM ItemDownload WHERE path= ?";
        return _query;
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The status value goes to placeholder 1 and the path to placeholder 2, so updateStatus
        // must bind in that order.
        final String _query = "UPDATE ItemDownload SET status=? WHERE path=?";
        return _query;
      }
    };
    this.updateSizeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ItemDownload SET size=? WHERE path=?";
        return _query;
      }
    };
    this.updateDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ItemDownload SET date=? WHERE path=?";
        return _query;
      }
    };
    this.updateCountStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites the stored counter with the bound value. Nothing in the SQL adds to the old
        // value.
        final String _query = "UPDATE ItemDownload SET countReDownFail=? WHERE path=?";
        return _query;
      }
    };
    this.updateDurationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ItemDownload SET duration=? WHERE path=?";
        return _query;
      }
    };
  }

  /**
   * Lists the type converter classes this DAO needs. The list is empty because status conversion
   * is done by the two helper methods of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ItemDownloadEntity model) {
    // Throws if a suspending transaction is already open on this database, then wraps the insert
    // in a transaction of its own. setTransactionSuccessful is reached only when insert returns,
    // so an exception leaves endTransaction to roll the change back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Binds the entity through insertAdapter.bind and runs the INSERT OR REPLACE. Any row id it
      // produces is not returned to the caller.
      insertAdapter.insert(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final ItemDownloadEntity model) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and that count is dropped here. Deleting an
      // entity that is not stored therefore passes silently.
      deleteAdapter.handle(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final ItemDownloadEntity... listModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity inside this single transaction, so one
      // failing entity rolls back the whole batch. An empty array commits an empty transaction.
      updateAdapter.handleMultiple(listModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateEntity(final ItemDownloadEntity model) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The same full-row update as update, for exactly one entity. The affected row count from
      // handle is not passed back.
      updateAdapter.handle(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, in the
    // finally block, so it goes back to the cache even when execution throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Release comes after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByPath(final String path) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByPathStatement.acquire();
    // Arguments are bound before the transaction starts. A null path binds NULL and deletes
    // nothing.
    if (path == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, path);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteByPathStatement.release(_stmt);
    }
  }

  @Override
  public void updateStatus(final DownloadStatus status, final String path) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
    final String _tmp;
    // Uses the same converter as the insert path, so the stored text matches what the readers
    // decode; for example, DownloadStatus.PAUSE is stored as "PAUSE". A null status sets the
    // column to NULL rather than leaving it unchanged.
    _tmp = __DownloadStatus_statusToString(status);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    if (path == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, path);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      updateStatusStatement.release(_stmt);
    }
  }

  @Override
  public void updateSize(final long size, final String path) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateSizeStatement.acquire();
    // size goes to placeholder 1 (the SET value) and path to placeholder 2 (the WHERE key),
    // matching the order in the SQL text.
    _stmt.bindLong(1, size);
    if (path == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, path);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      updateSizeStatement.release(_stmt);
    }
  }

  @Override
  public void updateDate(final String path, final long date) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateDateStatement.acquire();
    // Unlike updateSize, this method takes path first. Binding still follows the SQL, with date at
    // 1 and path at 2.
    _stmt.bindLong(1, date);
    if (path == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, path);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      updateDateStatement.release(_stmt);
    }
  }

  @Override
  public void updateCountReDownFail(final String path, final int count) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateCountStatement.acquire();
    // count replaces the stored value outright. A caller that wants to increment it must first
    // read the current value with getCountReDownFail, then pass the sum.
    _stmt.bindLong(1, count);
    if (path == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, path);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      updateCountStatement.release(_stmt);
    }
  }

  @Override
  public void updateDuration(final String path, final int duration) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateDurationStatement.acquire();
    // The int duration is widened to long for binding. getDuration reads it back with getInt, so
    // stored values are expected to stay within int range.
    _stmt.bindLong(1, duration);
    if (path == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, path);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      updateDurationStatement.release(_stmt);
    }
  }

  @Override
  public List<ItemDownloadEntity> getAll() {
    final String _sql = "SELECT * FROM ItemDownload";
    // acquire takes the SQL and the number of bound arguments, zero here, and returns a pooled
    // query object that must be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal. The cursor is read fully inside try, and closing
    // it and releasing the query happen in finally even when a row fails to map.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing from the result, so a renamed column fails here instead of reading
      // wrong data.
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originUrl");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfCountReDownFail = CursorUtil.getColumnIndexOrThrow(_cursor, "countReDownFail");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The capacity is preset to the row count so the list does not grow while filling. An empty
      // table gives an empty list, never null.
      final List<ItemDownloadEntity> _result = new ArrayList<ItemDownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDownloadEntity _item;
        final String _tmpOriginUrl;
        // Each String column is checked with isNull first, so SQL NULL becomes a Java null instead
        // of going through getString.
        if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
          _tmpOriginUrl = null;
        } else {
          _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpSocial;
        if (_cursor.isNull(_cursorIndexOfSocial)) {
          _tmpSocial = null;
        } else {
          _tmpSocial = _cursor.getString(_cursorIndexOfSocial);
        }
        // Numeric columns are read with getInt or getLong and no null check, since the entity
        // takes them as primitives.
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpQuality;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _tmpQuality = null;
        } else {
          _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        }
        final int _tmpPercent;
        _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
        final int _tmpCountReDownFail;
        _tmpCountReDownFail = _cursor.getInt(_cursorIndexOfCountReDownFail);
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final DownloadStatus _tmpStatus;
        final String _tmp;
        // Status is read with no isNull check and handed to the converter. The converter maps null
        // to null and throws IllegalArgumentException for any text other than the five names,
        // which aborts the whole read.
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __DownloadStatus_stringToStatus(_tmp);
        // Arguments follow the entity constructor's parameter order. Swapping two of the same
        // type, such as two Strings, still compiles but silently mixes fields.
        _item = new ItemDownloadEntity(_tmpOriginUrl,_tmpDownloadUrl,_tmpPath,_tmpPreview,_tmpFileName,_tmpSocial,_tmpDuration,_tmpSize,_tmpQuality,_tmpPercent,_tmpCountReDownFail,_tmpExtension,_tmpDate,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemDownloadEntity> getByStatus(final DownloadStatus status) {
    final String _sql = "SELECT * FROM ItemDownload WHERE status=?";
    // One argument is declared to match the single placeholder. The status is converted to its
    // name, so the WHERE compares text with text; for example, DOWNLOADING binds "DOWNLOADING".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __DownloadStatus_statusToString(status);
    // A null status binds NULL, and `status = NULL` matches no row. The result is then an empty
    // list, not the rows whose status is missing.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originUrl");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfCountReDownFail = CursorUtil.getColumnIndexOrThrow(_cursor, "countReDownFail");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // An empty list is returned when no row has the requested status.
      final List<ItemDownloadEntity> _result = new ArrayList<ItemDownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDownloadEntity _item;
        final String _tmpOriginUrl;
        if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
          _tmpOriginUrl = null;
        } else {
          _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpSocial;
        if (_cursor.isNull(_cursorIndexOfSocial)) {
          _tmpSocial = null;
        } else {
          _tmpSocial = _cursor.getString(_cursorIndexOfSocial);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpQuality;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _tmpQuality = null;
        } else {
          _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        }
        final int _tmpPercent;
        _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
        final int _tmpCountReDownFail;
        _tmpCountReDownFail = _cursor.getInt(_cursorIndexOfCountReDownFail);
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final DownloadStatus _tmpStatus;
        final String _tmp_1;
        // Named _tmp_1 because _tmp already holds the converted argument string in this method.
        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __DownloadStatus_stringToStatus(_tmp_1);
        _item = new ItemDownloadEntity(_tmpOriginUrl,_tmpDownloadUrl,_tmpPath,_tmpPreview,_tmpFileName,_tmpSocial,_tmpDuration,_tmpSize,_tmpQuality,_tmpPercent,_tmpCountReDownFail,_tmpExtension,_tmpDate,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountReDownFail(final String path) {
    final String _sql = "SELECT countReDownFail FROM ItemDownload WHERE path= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read, and column 0 is the single selected column. When no row has
      // that path the method returns 0, the same as a stored count of zero, so callers cannot tell
      // the two apart.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getSize(final String path) {
    final String _sql = "SELECT size FROM ItemDownload WHERE path= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      // Same shape as getCountReDownFail, but reads a long. A missing row yields 0L, which looks
      // the same as a stored size of zero.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDuration(final String path) {
    final String _sql = "SELECT duration FROM ItemDownload WHERE path= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // Returns 0 for an unknown path as well as for a stored zero duration.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemDownloadEntity getByPath(final String path) {
    final String _sql = "SELECT * FROM ItemDownload WHERE path= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originUrl");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfCountReDownFail = CursorUtil.getColumnIndexOrThrow(_cursor, "countReDownFail");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final ItemDownloadEntity _result;
      // Maps only the first matching row. Returns null when none matches, so callers must check
      // for null before use.
      if (_cursor.moveToFirst()) {
        final String _tmpOriginUrl;
        if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
          _tmpOriginUrl = null;
        } else {
          _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpSocial;
        if (_cursor.isNull(_cursorIndexOfSocial)) {
          _tmpSocial = null;
        } else {
          _tmpSocial = _cursor.getString(_cursorIndexOfSocial);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpQuality;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _tmpQuality = null;
        } else {
          _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        }
        final int _tmpPercent;
        _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
        final int _tmpCountReDownFail;
        _tmpCountReDownFail = _cursor.getInt(_cursorIndexOfCountReDownFail);
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final DownloadStatus _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __DownloadStatus_stringToStatus(_tmp);
        _result = new ItemDownloadEntity(_tmpOriginUrl,_tmpDownloadUrl,_tmpPath,_tmpPreview,_tmpFileName,_tmpSocial,_tmpDuration,_tmpSize,_tmpQuality,_tmpPercent,_tmpCountReDownFail,_tmpExtension,_tmpDate,_tmpStatus);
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
  public ItemDownloadEntity getByDownloadUrl(final String url) {
    // Matches on downloadUrl instead of path. If several rows share a download URL, only the first
    // row the cursor returns is mapped, and no ORDER BY fixes which one that is.
    final String _sql = "SELECT * FROM ItemDownload WHERE downloadUrl= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originUrl");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfCountReDownFail = CursorUtil.getColumnIndexOrThrow(_cursor, "countReDownFail");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final ItemDownloadEntity _result;
      // Same mapping as getByPath, row by row. A missing URL gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpOriginUrl;
        if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
          _tmpOriginUrl = null;
        } else {
          _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpSocial;
        if (_cursor.isNull(_cursorIndexOfSocial)) {
          _tmpSocial = null;
        } else {
          _tmpSocial = _cursor.getString(_cursorIndexOfSocial);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpQuality;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _tmpQuality = null;
        } else {
          _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        }
        final int _tmpPercent;
        _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
        final int _tmpCountReDownFail;
        _tmpCountReDownFail = _cursor.getInt(_cursorIndexOfCountReDownFail);
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final DownloadStatus _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __DownloadStatus_stringToStatus(_tmp);
        _result = new ItemDownloadEntity(_tmpOriginUrl,_tmpDownloadUrl,_tmpPath,_tmpPreview,_tmpFileName,_tmpSocial,_tmpDuration,_tmpSize,_tmpQuality,_tmpPercent,_tmpCountReDownFail,_tmpExtension,_tmpDate,_tmpStatus);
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
  public List<ItemDownloadEntity> getByExtension(final String extension) {
    // An exact text comparison with =, not a LIKE pattern, so "mp4" matches only rows whose
    // extension is exactly that string.
    final String _sql = "SELECT * FROM ItemDownload WHERE extension=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null extension binds NULL and yields an empty list, since `extension = NULL` matches
    // nothing.
    if (extension == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extension);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originUrl");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfCountReDownFail = CursorUtil.getColumnIndexOrThrow(_cursor, "countReDownFail");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<ItemDownloadEntity> _result = new ArrayList<ItemDownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDownloadEntity _item;
        final String _tmpOriginUrl;
        if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
          _tmpOriginUrl = null;
        } else {
          _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpSocial;
        if (_cursor.isNull(_cursorIndexOfSocial)) {
          _tmpSocial = null;
        } else {
          _tmpSocial = _cursor.getString(_cursorIndexOfSocial);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpQuality;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _tmpQuality = null;
        } else {
          _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        }
        final int _tmpPercent;
        _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
        final int _tmpCountReDownFail;
        _tmpCountReDownFail = _cursor.getInt(_cursorIndexOfCountReDownFail);
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final DownloadStatus _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __DownloadStatus_stringToStatus(_tmp);
        _item = new ItemDownloadEntity(_tmpOriginUrl,_tmpDownloadUrl,_tmpPath,_tmpPreview,_tmpFileName,_tmpSocial,_tmpDuration,_tmpSize,_tmpQuality,_tmpPercent,_tmpCountReDownFail,_tmpExtension,_tmpDate,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps each DownloadStatus constant to its exact name string. The default branch throws for a
   * constant added to the enum but not listed here, so a new status needs a case in both
   * converters before it can be stored.
   */
  public final String __DownloadStatus_statusToString(final DownloadStatus status) {
    if (status == null) {
      return null;
    }
    switch (status) {
      case FAILED:
      return "FAILED";

      case PAUSE:
      return "PAUSE";

      case DOWNLOADING:
      return "DOWNLOADING";

      case CANCEL:
      return "CANCEL";

      case DOWNLOADED:
      return "DOWNLOADED";

      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
    }
  }

  /**
   * Inverse of statusToString. Matching is exact and case-sensitive, so "Pause" or "paused" throws
   * IllegalArgumentException, and that exception escapes from whichever read method was mapping
   * the row.
   */
  public final DownloadStatus __DownloadStatus_stringToStatus(final String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "FAILED":
      return DownloadStatus.FAILED;

      case "PAUSE":
      return DownloadStatus.PAUSE;

      case "DOWNLOADING":
      return DownloadStatus.DOWNLOADING;

      case "CANCEL":
      return DownloadStatus.CANCEL;

      case "DOWNLOADED":
      return DownloadStatus.DOWNLOADED;

      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }
}
