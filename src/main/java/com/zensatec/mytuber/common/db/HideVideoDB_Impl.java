/*
 * Provides the hidden-video database, which has a single ItemHide table, through Room's
 * open-helper flow. createOpenHelper hands RoomOpenHelper a delegate that creates or drops the
 * table, validates the on-disk columns against an expected list, and, on open, records the
 * connection and starts invalidation tracking before calling registered callbacks.
 * createInvalidationTracker observes only ItemHide. clearAllTables deletes every row in a
 * transaction, then checkpoints and compacts the file. getItemHideDao returns one lazily created
 * DAO per instance.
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

public final class HideVideoDB_Impl extends HideVideoDB {
  /**
   * Holds the single DAO for this instance; volatile lets the lock-free read in getItemHideDao see
   * a fully constructed object once another thread has assigned it.
   */
  public volatile ItemHideDao _itemHideDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration){
    // Schema version 1; the first string after the delegate must match the value written into
    // room_master_table by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // srcPath is the primary key and every column is NOT NULL. Keep this in step with the
        // expected columns in onValidateSchema and with the identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemHide` (`srcPath` TEXT NOT NULL, `srcHidePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `modifierTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `extension` TEXT NOT NULL, PRIMARY KEY(`srcPath`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id, so re-running table creation
        // does not add rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4df65c741b4e816b059b5b21766d484d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only ItemHide and leaves room_master_table in place before notifying callbacks of
        // the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `ItemHide`");
        // All getCallbacks* accessors return field mCallbacks, so this check and the size below refer to
        // one list. The size is fixed before the loop starts.
        if (HideVideoDB_Impl.getCallbacks(HideVideoDB_Impl.this) != null) {
          for (int _i = 0, _size = HideVideoDB_Impl.getCallbacksOnDrop(HideVideoDB_Impl.this).size(); _i < _size; _i++) {
            HideVideoDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Both accessors used here return mCallbacks, so every registered callback receives
        // onCreate once, in list order.
        if (HideVideoDB_Impl.getCallbacksOnDrop(HideVideoDB_Impl.this) != null) {
          for (int _i = 0, _size = HideVideoDB_Impl.getCallbacksOnCreate(HideVideoDB_Impl.this).size(); _i < _size; _i++) {
            HideVideoDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must hold the connection before initDatabase and the open callbacks run.
        HideVideoDB_Impl.setDatabase(HideVideoDB_Impl.this, _db);
        HideVideoDB_Impl.initDatabase(HideVideoDB_Impl.this, _db);
        if (HideVideoDB_Impl.getCallbacksOnOpen(HideVideoDB_Impl.this) != null) {
          for (int _i = 0, _size = HideVideoDB_Impl.getCallbacksOnOpen(HideVideoDB_Impl.this).size(); _i < _size; _i++) {
            HideVideoDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {

      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers a migration might leave behind; ItemHide itself
        // is not a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Seven expected columns, with srcPath at primary-key position 1 and none nullable,
        // mirroring the CREATE statement in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsItemHide = new HashMap<String, TableInfo.Column>(7);
        _columnsItemHide.put("srcPath", new TableInfo.Column("srcPath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemHide.put("srcHidePath", new TableInfo.Column("srcHidePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemHide.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemHide.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemHide.put("modifierTime", new TableInfo.Column("modifierTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemHide.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemHide.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemHide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemHide = new HashSet<TableInfo.Index>(0);
        // The expected description has no foreign keys and no indices. An index added to ItemHide
        // on disk would therefore make validation fail, just as a changed column would.
        final TableInfo _infoItemHide = new TableInfo("ItemHide", _columnsItemHide, _foreignKeysItemHide, _indicesItemHide);
        // Reads the live table description from the open connection for comparison.
        final TableInfo _existingItemHide = TableInfo.read(_db, "ItemHide");
        if (! _infoItemHide.equals(_existingItemHide)) {
          // The failure message prints the expected and the found description in full, so a
          // mismatch such as srcHidePath losing NOT NULL shows up side by side.
          return new RoomOpenHelper.ValidationResult(false, "ItemHide(com.zensatec.mytuber.common.db.ItemHideEntity).\n"
                  + " Expected:\n" + _infoItemHide + "\n"
                  + " Found:\n" + _existingItemHide);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4df65c741b4e816b059b5b21766d484d", "90f71bcc8c655b3063ae1d12239d80bf");
    // Only the context, the database name and the RoomOpenHelper callback go into the SQLite
    // configuration; the concrete helper comes from the factory in the configuration.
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
    // With no shadow tables or views, invalidation is reported only for ItemHide.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ItemHide");
  }

  @Override
  public void clearAllTables() {
    // Refuses main-thread calls, since the delete, checkpoint and VACUUM all do blocking disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls it
      // back, leaving the rows intact.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ItemHide`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In finally, so it runs after success or failure. A FULL checkpoint writes logged pages
      // into the main file, and the cursor is closed straight away because no rows are read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so compaction is skipped when the caller still
      // has one open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>,
          AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations, so the given spec map is ignored.
    return Arrays.asList();
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @NonNull
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // ItemHideDao needs no type converters, which the empty list records.
    _typeConvertersMap.put(ItemHideDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Accessors to the inherited callback list and database used by the open helper delegate
  public static  List getCallbacks(HideVideoDB_Impl _this) {
    return _this.mCallbacks;
  }

  /**
   * Every getCallbacksOn accessor returns the same mCallbacks list as getCallbacks.
   */
  public static  List getCallbacksOnUpgrade(HideVideoDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  List getCallbacksOnCreate(HideVideoDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  List getCallbacksOnOpen(HideVideoDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  List getCallbacksOnDrop(HideVideoDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  List getCallbacksOnConfigure(HideVideoDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  List getCallbacksOnClear(HideVideoDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  SupportSQLiteDatabase setDatabase(HideVideoDB_Impl _this, SupportSQLiteDatabase value) {
    // Stores the open connection and returns it; onOpen calls this before initDatabase.
    return _this.mDatabase = value;
  }

  public static  void initDatabase(HideVideoDB_Impl _this, SupportSQLiteDatabase _db) {
    // Connects invalidation tracking to the opened database; onOpen runs it after setDatabase.
    _this.internalInitInvalidationTracker(_db);
  }

  public static  List getCallbacksOnPreMigrate(HideVideoDB_Impl _this) {
    return _this.mCallbacks;
  }

  public static  List getCallbacksOnPostMigrate(HideVideoDB_Impl _this) {
    return _this.mCallbacks;
  }

  @Override
  public ItemHideDao getItemHideDao() {
    // Double-checked locking. The unlocked read serves every call once the DAO exists. The check
    // inside the lock ensures that two threads racing past a null read create only one DAO.
    if (_itemHideDao != null) {
      return _itemHideDao;
    } else {
      synchronized(this) {
        if(_itemHideDao == null) {
          _itemHideDao = new ItemHideDao_Impl(this);
        }
        return _itemHideDao;
      }
    }
  }
}
