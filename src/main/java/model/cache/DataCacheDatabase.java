package model.cache;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Room database of the cached web-service answers (one DataCache table). Its implementation,
 * DataCacheDatabase_Impl, is written beside it like DataCacheDao_Impl.
 */
@Database(entities = {DataCache.class}, version = 1, exportSchema = false)
public abstract class DataCacheDatabase extends RoomDatabase {

    public abstract DataCacheDao dataCacheDao();
}
