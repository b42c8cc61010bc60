package helper;

import android.content.Context;

import androidx.room.Room;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import model.cache.DataCache;
import model.cache.DataCacheDatabase;

import network.result.LCMResult;

/**
 * Stores web-service answers in the DataCache table, keyed by request name and params hash.
 * The database is opened from the first context given to getDataCache; the requests call the
 * helper on the main thread. Before it is open nothing has been cached: deletes find nothing
 * and saves are skipped.
 */
public class CacheHelper {

    private static final String DATABASE_NAME = "data_cache.db";

    private static DataCacheDatabase database;

    private static synchronized DataCacheDatabase getDatabase(Context context) {
        if (database == null) {
            database = Room.databaseBuilder(context.getApplicationContext(), DataCacheDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }

    /** The answer cached under cacheId, or null when there is none. */
    public static DataCache getDataCache(Context context, String cacheId) {
        List<DataCache> caches = getDatabase(context).dataCacheDao().getCache(cacheId);
        return caches.isEmpty() ? null : caches.get(0);
    }

    /** Caches result under cacheId with its generation date and validity times, replacing any older answer. */
    public static void saveDataCache(LCMResult result, String cacheId) throws IOException, ParseException {
        if (database == null) {
            return;
        }
        DataCache dataCache = new DataCache();
        dataCache.param = cacheId;
        dataCache.dateGene = result.getDateGeneTimestamp();
        dataCache.timeLifeValid = result.getTimeLifeValideTimestamp();
        dataCache.timeNoRecheck = result.getTimeNoRecheckTimestamp();
        dataCache.dataBlob = SerializeHelper.toString(result);
        database.dataCacheDao().addCache(dataCache);
    }

    /** Removes the answer cached under cacheId. */
    public static void deleteCache(String cacheId) {
        if (database != null) {
            database.dataCacheDao().removeCache(cacheId);
        }
    }
}
