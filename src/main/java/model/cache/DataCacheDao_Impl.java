/*
 * Stores, replaces, reads and deletes DataCache rows through a Room database, using the param
 * column as the lookup value. The insert adapter and the two shared delete statements are built
 * once in the constructor and reused on every call. Each write runs inside its own transaction,
 * which is committed only after setTransactionSuccessful. The read maps each result row onto a new
 * DataCache, keeping SQL NULL as null in the boxed fields.
 */
package model.cache;

import android.database.Cursor;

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

@SuppressWarnings("unchecked")
public final class DataCacheDao_Impl implements DataCacheDao {
  /**
   * Database used for every transaction, statement and query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Binds a DataCache's five fields to the insert statement, using the order of the columns in its
   * query.
   */
  private final EntityInsertionAdapter<DataCache> __insertionAdapterOfDataCache;

  /**
   * Statement deleting the rows for one param; it is taken with acquire and must be handed back
   * with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveCache;

  /**
   * Statement deleting every row in the table; acquired and released in the same way.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCache;

  public DataCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataCache = new EntityInsertionAdapter<DataCache>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key overwrite the stored one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `DataCache` (`param`,`dateGene`,`timeLifeValid`,`timeNoRecheck`,`dataBlob`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataCache value) {
        // Each field is checked before binding because the fields are boxed and may be null; a
        // null binds SQL NULL in the matching position, 1 to 5.
        if (value.param == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.param);
        }
        if (value.dateGene == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.dateGene);
        }
        if (value.timeLifeValid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.timeLifeValid);
        }
        if (value.timeNoRecheck == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.timeNoRecheck);
        }
        if (value.dataBlob == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.dataBlob);
        }
      }
    };
    this.__preparedStmtOfRemoveCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Because param = NULL is never true in SQL, passing null to removeCache deletes nothing.
        final String _query = "delete from DataCache where param = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from DataCache";
        return _query;
      }
    };
  }

  @Override
  public void addCache(final DataCache dataCache) {
    // Room check made before this blocking database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // rolls the insert back.
      __insertionAdapterOfDataCache.insert(dataCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeCache(final String params) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound again on each call, and the finally block releases it so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCache.acquire();
    int _argIndex = 1;
    if (params == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, params);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, so deleting an id with no stored row just does
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCache.release(_stmt);
    }
  }

  @Override
  public void removeAllCache() {
    __db.assertNotSuspendingTransaction();
    // No argument to bind; the whole table is cleared in one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCache.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllCache.release(_stmt);
    }
  }

  @Override
  public List<DataCache> getCache(final String params) {
    final String _sql = "select * from DataCache where param = ?";
    // Pooled query with one argument slot; it is released in the finally block after the cursor is
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (params == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, params);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and an exception is thrown if a
      // column is absent from the result.
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfDateGene = CursorUtil.getColumnIndexOrThrow(_cursor, "dateGene");
      final int _cursorIndexOfTimeLifeValid = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLifeValid");
      final int _cursorIndexOfTimeNoRecheck = CursorUtil.getColumnIndexOrThrow(_cursor, "timeNoRecheck");
      final int _cursorIndexOfDataBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBlob");
      // Sized from the row count; when no row matches, an empty list is returned, never null.
      final List<DataCache> _result = new ArrayList<DataCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataCache _item;
        _item = new DataCache();
        // isNull is checked before each read so that a NULL column stays null in the item instead
        // of becoming 0 or an empty value.
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _item.param = null;
        } else {
          _item.param = _cursor.getString(_cursorIndexOfParam);
        }
        if (_cursor.isNull(_cursorIndexOfDateGene)) {
          _item.dateGene = null;
        } else {
          _item.dateGene = _cursor.getLong(_cursorIndexOfDateGene);
        }
        if (_cursor.isNull(_cursorIndexOfTimeLifeValid)) {
          _item.timeLifeValid = null;
        } else {
          _item.timeLifeValid = _cursor.getLong(_cursorIndexOfTimeLifeValid);
        }
        if (_cursor.isNull(_cursorIndexOfTimeNoRecheck)) {
          _item.timeNoRecheck = null;
        } else {
          _item.timeNoRecheck = _cursor.getLong(_cursorIndexOfTimeNoRecheck);
        }
        if (_cursor.isNull(_cursorIndexOfDataBlob)) {
          _item.dataBlob = null;
        } else {
          _item.dataBlob = _cursor.getString(_cursorIndexOfDataBlob);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed for this table, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
