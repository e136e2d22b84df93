/*
 * Provides the download database, which has one table, ItemDownload, and is built on Room's
 * open-helper machinery. createOpenHelper wraps a delegate in a RoomOpenHelper. The delegate
 * creates or drops the table and checks the on-disk schema against the expected column list. On
 * open, it stores the connection in mDatabase and starts the invalidation tracker before it runs
 * the registered callbacks. The tracker from createInvalidationTracker watches only ItemDownload.
 * getItemDownloadDao lazily builds one DAO per database instance, and clearAllTables empties the
 * table, which must not happen on the main thread.
 */
package com.zensatec.mytuber.common.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DownloadDB_Impl extends DownloadDB {
  /**
   * Cached DAO, assigned at most once under the instance lock in getItemDownloadDao; it is
   * volatile so that a thread taking the unlocked fast path sees a fully built object.
   */
  public volatile ItemDownloadDAO _itemDownloadDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration){
    // The delegate is built for schema version 1, and the first string passed after it must equal
    // the value that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only quality and status lack NOT NULL, and path is the primary key, so a second row with
        // an existing path conflicts; onValidateSchema must describe exactly these fourteen
        // columns or validation reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemDownload` (`originUrl` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `path` TEXT NOT NULL, `preview` TEXT NOT NULL, `fileName` TEXT NOT NULL, `social` TEXT NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `quality` TEXT, `percent` INTEGER NOT NULL, `countReDownFail` INTEGER NOT NULL, `extension` TEXT NOT NULL, `date` INTEGER NOT NULL, `status` TEXT, PRIMARY KEY(`path`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id even if table creation runs
        // again; the stored string is the same one handed to RoomOpenHelper as the first hash
        // below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89ca3273cf44f7c55ce891b1fbb4c7dc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only ItemDownload is dropped and room_master_table stays; each registered callback is
        // then told about the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `ItemDownload`");
        // Every getCallbacks* accessor returns the same field mCallbacks, so the null check and the size
        // read the same list. The size is read once, so entries added during the loop are not
        // visited.
        if (DownloadDB_Impl.getCallbacks(DownloadDB_Impl.this) != null) {
          for (int _i = 0, _size = DownloadDB_Impl.getCallbacksOnDrop(DownloadDB_Impl.this).size(); _i < _size; _i++) {
            DownloadDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The null check and the loop size use different accessors, but both return mCallbacks, so
        // each registered callback gets onCreate once, in list order.
        if (DownloadDB_Impl.getCallbacksOnDrop(DownloadDB_Impl.this) != null) {
          for (int _i = 0, _size = DownloadDB_Impl.getCallbacksOnCreate(DownloadDB_Impl.this).size(); _i < _size; _i++) {
            DownloadDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Order matters: mDatabase is set before initDatabase and the open callbacks run, so they
        // find this connection already on the instance.
        DownloadDB_Impl.setDatabase(DownloadDB_Impl.this, _db);
        DownloadDB_Impl.initDatabase(DownloadDB_Impl.this, _db);
        if (DownloadDB_Impl.getCallbacksOnOpen(DownloadDB_Impl.this) != null) {
          for (int _i = 0, _size = DownloadDB_Impl.getCallbacksOnOpen(DownloadDB_Impl.this).size(); _i < _size; _i++) {
            DownloadDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {

      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers that a migration may have left behind; this
        // schema declares no full-text tables of its own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 14 matches the fourteen puts below. Each Column gives the name, type
        // affinity, notNull flag, primary-key position (1 for path and 0 for the rest), and no
        // default, so quality and status are the only entries with notNull false.
        final HashMap<String, TableInfo.Column> _columnsItemDownload = new HashMap<String, TableInfo.Column>(14);
        _columnsItemDownload.put("originUrl", new TableInfo.Column("originUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("social", new TableInfo.Column("social", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("countReDownFail", new TableInfo.Column("countReDownFail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemDownload.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemDownload = new TableInfo("ItemDownload", _columnsItemDownload, _foreignKeysItemDownload, _indicesItemDownload);
        // TableInfo.read inspects the live table, and the comparison covers columns, foreign keys
        // and indices. For example, a status column that had become NOT NULL on disk would make
        // the two differ.
        final TableInfo _existingItemDownload = TableInfo.read(_db, "ItemDownload");
        if (! _infoItemDownload.equals(_existingItemDownload)) {
          // The failure message names the table and its entity class and prints both descriptions,
          // so the differing column can be found by reading Expected against Found.
          return new RoomOpenHelper.ValidationResult(false, "ItemDownload(com.zensatec.mytuber.common.db.ItemDownloadEntity).\n"
                  + " Expected:\n" + _infoItemDownload + "\n"
                  + " Found:\n" + _existingItemDownload);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89ca3273cf44f7c55ce891b1fbb4c7dc", "cb7c157f97ab8535c65a8a6f3d22a3cc");
    // The SQLite configuration carries only the context, the file name from the Room configuration
    // and the RoomOpenHelper callback; the factory in the configuration chooses the concrete
    // helper.
    final Context _context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(_context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are registered, so ItemDownload is the only table whose
    // changes the tracker reports.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ItemDownload");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls before any work, since the delete, checkpoint and VACUUM below all
    // block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction; if it throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ItemDownload`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This sits in finally, so it runs even after a failed delete. A FULL checkpoint moves
      // write-ahead-log content into the main file, and the cursor is closed at once because only
      // the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables is called while an outer
      // transaction is still open, the rows are deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ItemDownloadDAO getItemDownloadDao() {
    // Double-checked locking. Once the DAO is set, the unlocked read returns it. The second check
    // under the lock stops two threads that both saw null from building two DAOs.
    if (_itemDownloadDAO != null) {
      return _itemDownloadDAO;
    } else {
      synchronized(this) {
        if(_itemDownloadDAO == null) {
          _itemDownloadDAO = new ItemDownloadDAO_Impl(this);
        }
        return _itemDownloadDAO;
      }
    }
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>,
          AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are defined, so the spec map is not read and an empty list is returned.
    return Arrays.asList();
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A fresh empty set means no AutoMigrationSpec classes have to be supplied when the database
    // is built.
    return new HashSet<>();
  }

  @NonNull
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // The DAO is registered with an empty list, so no type converters have to be provided for it.
    _typeConvertersMap.put(ItemDownloadDAO.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Accessors to the inherited callback list and database used by the open helper delegate
  public static  List getCallbacks(DownloadDB_Impl _this) {
    return _this.mCallbacks;
  }

  /**
   * Like getCallbacks, each getCallbacksOn variant returns the same mCallbacks list; the suffix
   * does not change the result.
   */
  public static  List getCallbacksOnUpgrade(DownloadDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  List getCallbacksOnCreate(DownloadDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  List getCallbacksOnOpen(DownloadDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  List getCallbacksOnDrop(DownloadDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  List getCallbacksOnConfigure(DownloadDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  List getCallbacksOnClear(DownloadDB_Impl _this) {
    return _this.mCallbacks;
  }

  /**
   * Assigns the open connection and returns it; onOpen calls this before initDatabase so the
   * instance holds the connection first.
   */
  public static  SupportSQLiteDatabase setDatabase(DownloadDB_Impl _this, SupportSQLiteDatabase value) {
    return _this.mDatabase = value;
  }

  public static  void initDatabase(DownloadDB_Impl _this, SupportSQLiteDatabase _db) {
    // Hooks the invalidation tracker to the newly opened connection; it is called from onOpen
    // after setDatabase.
    _this.internalInitInvalidationTracker(_db);
  }

  public static  List getCallbacksOnPreMigrate(DownloadDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  List getCallbacksOnPostMigrate(DownloadDB_Impl _this) {
    return _this.mCallbacks;
  }
}
