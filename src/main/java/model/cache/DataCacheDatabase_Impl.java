/*
 * Gives Room the concrete database for the DataCache entity. createOpenHelper builds a SQLite open
 * helper whose RoomOpenHelper delegate creates, drops and validates the single DataCache table and
 * records a schema identity hash. createInvalidationTracker watches that table, clearAllTables
 * empties it, and dataCacheDao lazily makes one shared DAO. The table SQL, the validation columns
 * and the hash must all describe the same schema.
 */
package model.cache;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of DataCacheDatabase (found by Room.databaseBuilder by its name): creates and
 * checks the DataCache table and hands out DataCacheDao_Impl.
 */
@SuppressWarnings("unchecked")
public final class DataCacheDatabase_Impl extends DataCacheDatabase {
  /**
   * Written under the lock in dataCacheDao and read without it; volatile makes a published DAO
   * visible to other threads fully built.
   */
  private volatile DataCacheDao _dataCacheDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 1, the @Database version; the two trailing strings are
    // the identity and legacy hashes that RoomOpenHelper compares with room_master_table when the
    // file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns follow DataCache's fields: param is the NOT NULL primary key, and the boxed Long
        // and String fields map to nullable INTEGER and TEXT. IF NOT EXISTS lets a second run pass
        // without error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DataCache` (`param` TEXT NOT NULL, `dateGene` INTEGER, `timeLifeValid` INTEGER, `timeNoRecheck` INTEGER, `dataBlob` TEXT, PRIMARY KEY(`param`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row, so reopening with the same schema finds
        // the same hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef1b8aad7d20064a6a4f31492fca4a5a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Reached on a destructive migration: the table is dropped first, then each registered
        // callback is told.
        db.execSQL("DROP TABLE IF EXISTS `DataCache`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback's
        // queries and observers work on the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The table as the entity defines it: param is non-null at primary-key position 1, the
        // rest nullable at position 0, with no foreign keys or indices. Any difference from the
        // table read from the file, such as a missing column, fails validation with both
        // descriptions in the message.
        final HashMap<String, TableInfo.Column> _columnsDataCache = new HashMap<String, TableInfo.Column>(5);
        _columnsDataCache.put("param", new TableInfo.Column("param", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCache.put("dateGene", new TableInfo.Column("dateGene", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCache.put("timeLifeValid", new TableInfo.Column("timeLifeValid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCache.put("timeNoRecheck", new TableInfo.Column("timeNoRecheck", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCache.put("dataBlob", new TableInfo.Column("dataBlob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataCache = new TableInfo("DataCache", _columnsDataCache, _foreignKeysDataCache, _indicesDataCache);
        final TableInfo _existingDataCache = TableInfo.read(db, "DataCache");
        if (!_infoDataCache.equals(_existingDataCache)) {
          return new RoomOpenHelper.ValidationResult(false, "DataCache(model.cache.DataCache).\n"
                  + " Expected:\n" + _infoDataCache + "\n"
                  + " Found:\n" + _existingDataCache);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ef1b8aad7d20064a6a4f31492fca4a5a", "ef1b8aad7d20064a6a4f31492fca4a5a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory builds the helper for the file named in config, with the
    // RoomOpenHelper above as its callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified for the DataCache table only; there are no shadow tables or views to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DataCache");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries are allowed, before any write starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DataCache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the delete failed: a full WAL checkpoint moves pending pages into the main
      // file, and VACUUM, which SQLite refuses inside a transaction, is skipped while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converters the DAO needs, as DataCacheDao_Impl lists them.
    _typeConvertersMap.put(DataCacheDao.class, DataCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DataCacheDao dataCacheDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock keeps two threads from creating two instances.
    if (_dataCacheDao != null) {
      return _dataCacheDao;
    } else {
      synchronized(this) {
        if(_dataCacheDao == null) {
          _dataCacheDao = new DataCacheDao_Impl(this);
        }
        return _dataCacheDao;
      }
    }
  }
}
