/*
 * Single shared entry point for tile bitmaps. init builds, once, an in-memory cache shared by the
 * resource and file caches, a remote loader manager and five queue threads; the caching methods
 * dereference those fields, so init with non-null resources must come first. getTileBitmap answers
 * from memory or queues a Tile on the least busy queue thread, which passes it on to the file
 * cache, the resource cache or the remote loaders. Remote loaders download only indices that
 * isTileToLoad accepts, which depends on the recorded index set and the logging flag.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import com.zenvitix.marine.androidapp.util.tiles.*;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;

import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.core.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TilesProvider {
    private final static String TAG = "TilesProvider";
    private static int NB_THREAD = 5;
    private TilesCache mInMemoryTilesCache;
    private InFileTilesCache mInFileTilesCache;
    private InResourceTilesCache mInResourceTilesCache;
    private RemoteTileLoaderManager mRemoteTileLoaderManager;
    private List<TilesProviderQueueThread> mListTilesProviderQueueThread;
    private Handler mHandler;
    /**
     * Indices recorded by queueTileRequest, guarded by the set's own monitor; only
     * startLogToUnqueue clears it.
     */
    private HashSet<Long> mListIdToSave = new HashSet<Long>();
    /**
     * While true, isTileToLoad accepts every index.
     */
    private boolean mIsLoggingTileToSave = false;

    private TilesProvider() {
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily, and
     * class initialization makes it a single instance.
     */
    private static class TilesProviderHolder {
        private final static TilesProvider INSTANCE = new TilesProvider();
    }

    public static TilesProvider getInstance() {
        return TilesProviderHolder.INSTANCE;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Refuses copying so only the holder's instance exists.
        throw new CloneNotSupportedException();
    }

    public void init(Handler handler, Resources resources) {
        // The handler is replaced on every call; caches and threads are built only on the first
        // call with non-null resources.
        mHandler = handler;
        if (mInMemoryTilesCache == null && resources != null) {
            mInMemoryTilesCache = new TilesCache();

            // The resource and file caches both receive the in-memory cache.
            mInResourceTilesCache = new InResourceTilesCache(resources, mInMemoryTilesCache);
            mInFileTilesCache = new InFileTilesCache(mInMemoryTilesCache, MeteoMarineApplication.sTileCacheDirectory, -1, -1);
            mRemoteTileLoaderManager = new RemoteTileLoaderManager(
                    mInFileTilesCache,
                    resources.getString(R.string.baseUrlImages),
                    resources.getString(R.string.baseUrlPlanDEau)
            );

            mListTilesProviderQueueThread = new ArrayList<TilesProviderQueueThread>();
            // Each queue thread starts in its constructor, so requests can be queued as soon as
            // init returns.
            for (int i = 0; i < NB_THREAD; i++) {
                mListTilesProviderQueueThread.add(
                        new TilesProviderQueueThread(
                                mInFileTilesCache,
                                mRemoteTileLoaderManager,
                                mInResourceTilesCache
                        )
                );
            }
        }
    }

    public void setCacheDuration(int firstDurationInSecond, int secondDurationInSecond) {
        if (mInFileTilesCache != null) {
            mInFileTilesCache.setCacheDuration(firstDurationInSecond, secondDurationInSecond);
        }
    }

    public void setNeededCacheSize(int tileMemoryCacheCapacity) {
        mInMemoryTilesCache.setMaxTempCapacity(tileMemoryCacheCapacity);
    }

    public Bitmap getTileBitmapFromCache(long index) {
        return mInMemoryTilesCache.getTileBitmap(index);
    }

    public Bitmap getTileBitmap(TileConfiguration.TileType type, long index, int zoomIndex, int row, int column, int dayDiff, int timeOfDay, int numEntite) {
        // A memory hit returns at once. A miss returns null and, when the type says the tile is
        // drawn, queues a load so a later call can find it.
        if (mInMemoryTilesCache.hasTile(index)) {
            return mInMemoryTilesCache.getTileBitmap(index);
        }

        if ((type.isTileToDraw()))
            queueTileRequest(getTile(type, index, zoomIndex, row, column, dayDiff, timeOfDay, numEntite));
        return null;
    }

    /**
     * The sixth parameter, named maxCount here, becomes the tile's dayDiff.
     */
    private Tile getTile(TileConfiguration.TileType type, long index, int zoomIndex, int row, int column, int maxCount, int timeOfDay, int numEntite) {
        return new Tile(type, index, zoomIndex, row, column, maxCount, timeOfDay, numEntite);
    }

    /**
     * Clears the recorded indices, then turns on accept-all for isTileToLoad.
     */
    public void startLogToUnqueue() {
        synchronized (mListIdToSave) {
            mListIdToSave.clear();
        }
        mIsLoggingTileToSave = true;
    }

    /**
     * Remote loaders ask this before downloading. An index passes while logging is on, or once
     * queueTileRequest has recorded it since the last startLogToUnqueue.
     */
    public boolean isTileToLoad(long index) {
        boolean retour;
        synchronized (mListIdToSave) {
            retour = mIsLoggingTileToSave || mListIdToSave.contains(index);
        }
        return retour;
    }

    public void queueTileRequest(Tile tile) {
        if (tile == null) {
            return;
        }
        synchronized (mListIdToSave) {
            // Recorded before the duplicate check, so a tile already pending is still marked as
            // wanted.
            mListIdToSave.add(tile.getIndex());
        }
        // Same choice as the remote manager: the first thread with the strictly smallest getSize
        // wins, and a thread that already holds the tile ends the call.
        int minExpec = 999;
        TilesProviderQueueThread tileLoaderToAddToQueue = null;

        for (TilesProviderQueueThread tileLoader : mListTilesProviderQueueThread) {
            if (tileLoader.contains(tile)) {
                return;
            }
            int size = tileLoader.getSize();
            if (size < minExpec) {
                minExpec = size;
                tileLoaderToAddToQueue = tileLoader;
            }
        }
        if (tileLoaderToAddToQueue != null) {
            tileLoaderToAddToQueue.queueTileRequest(tile);
        }
    }

    public void clearQueue() {
        for (TilesProviderQueueThread tileLoader : mListTilesProviderQueueThread) {
            tileLoader.clean();
        }
    }

    public void clearCache() {
        // Each queue thread's clean also clears the remote, file and resource caches; memory, file
        // and remote are then cleared again here.
        clearQueue();
        mInMemoryTilesCache.clean();
        mInFileTilesCache.clean();
        mRemoteTileLoaderManager.clean();
    }

    /**
     * Deletes each file in the tile cache directory last modified before now minus the validity;
     * 3600000 ms removes files older than one hour. It is static and reads the directory from the
     * application class, so it does not need init.
     */
    public static void removeToOldImageFromCache(long timeValidityInMilis) {
        long validTime = System.currentTimeMillis() - timeValidityInMilis;
        File directoryCache = new File(MeteoMarineApplication.sTileCacheDirectory);
        if (directoryCache.exists() && directoryCache.isDirectory()) {
            File[] list = directoryCache.listFiles();
            for (File file : list) {
                if (file.lastModified() < validTime) {
                    file.delete();
                }
            }
        }
    }

    public Handler getHandler() {
        return mHandler;
    }

    public TilesCache getTilesCache() {
        return mInMemoryTilesCache;
    }

    public void stopLogToUnqueue() {
        // Turns off accept-all, so only recorded indices pass isTileToLoad.
        mIsLoggingTileToSave = false;
    }
}
