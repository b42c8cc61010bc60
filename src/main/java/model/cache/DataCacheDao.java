package model.cache;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Access to the cached web-service answers (implemented by DataCacheDao_Impl).
 */
@Dao
public interface DataCacheDao {
    /** Stores an answer, replacing the one stored under the same key. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCache(DataCache dataCache);

    @Query("delete from DataCache where param = :params")
    void removeCache(String params);

    @Query("delete from DataCache")
    void removeAllCache();

    @Query("select * from DataCache where param = :params")
    List<DataCache> getCache(String params);
}
