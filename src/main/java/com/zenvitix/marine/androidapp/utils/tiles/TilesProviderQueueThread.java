/*
 * A background thread that routes queued tile requests to their source. run takes one Tile at a
 * time, pauses 5 ms, then calls loadTile. loadTile sends a remote-type tile to the file cache when
 * a cached file exists, and to the remote loader manager when the file cache says a reload is
 * needed; other tiles go to the resource cache. The thread starts in its constructor and waits on
 * its own monitor while its queue is empty.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import java.io.File;

public final class TilesProviderQueueThread extends Thread {
    private final static String TAG = "TilesProviderQueueThread";
    private TileRequestsQueue requestsQueue;
    private InFileTilesCache mInFileTilesCache;
    private RemoteTileLoaderManager mRemoteTileLoaderManager;
    private InResourceTilesCache mInResourceTilesCache;

    private Tile mTileCurrentlyLoad;

    public TilesProviderQueueThread(InFileTilesCache cache,
                                    RemoteTileLoaderManager remoteTileLoaderManager,
                                    InResourceTilesCache inResourceTilesCache) {
        requestsQueue = new TileRequestsQueue(1);
        mInFileTilesCache = cache;
        mRemoteTileLoaderManager = remoteTileLoaderManager;
        mInResourceTilesCache = inResourceTilesCache;
        start();
    }

    public void queueTileRequest(Tile request) {
        requestsQueue.queue(request);
        // Notify the thread that there's pending work...
        if (mTileCurrentlyLoad == null) {
            synchronized (this) {
                notifyAll();
            }
        }
    }

    public int getSize() {
        return requestsQueue.size() + (mTileCurrentlyLoad != null ? 1 : 0);
    }
    public boolean contains(Tile tile) {
        // Matches by index against queued requests and the in-progress tile; equals returns false
        // when no tile is in progress.
        return tile != null
                && ((requestsQueue != null && requestsQueue.contains(tile))
                    || tile.equals(mTileCurrentlyLoad));
    }

    /**
     * Besides dropping this thread's requests, calls clean on the shared remote manager, file
     * cache and resource cache, so one call affects every queue thread.
     */
    public void clean() {
        requestsQueue.clear();
        mRemoteTileLoaderManager.clean();
        mInFileTilesCache.clean();
        mInResourceTilesCache.clean();
    }

    public void run() {
        // At this point the queue contains potentially several requests
        // The Thread executing this code loops through the queue and loads the files and calls the callbacks
        while (true) {
            if ((mTileCurrentlyLoad = requestsQueue.dequeue()) != null) {
                try {
                    // The pause comes before each load; an interrupt during it ends the thread.
                    sleep(5);
                } catch (InterruptedException ex) {
                    break;
                }
                loadTile(mTileCurrentlyLoad);
            }
            mTileCurrentlyLoad = null;
            // If the queue is empty go into a wait
            try {
                synchronized (this) {
                    if (requestsQueue.size() == 0) {
                        wait();
                    }
                }
            } catch (InterruptedException e) {
                // The thread is interrupted when it has to be closed
                break;
            }

        }
    }

    private void loadTile(Tile tile) {
        if (tile == null) {
            return;
        }

        if (tile.getTileType().isTileRemote()) {
            // A found file is queued for reading from disk. isNeededToReloadTile then decides from
            // the same file, which may be null, whether to download as well, so one tile can go to
            // both.
            File file = mInFileTilesCache.getTileFile(tile.getIndex());
            if (file != null) {
                mInFileTilesCache.queueTileRequest(tile);
            }
            if (mInFileTilesCache.isNeededToReloadTile(file)) {
                mRemoteTileLoaderManager.queueTileRequest(tile);
            }
        } else {
            // Non-remote types are served from the resource cache only.
            mInResourceTilesCache.queueTileRequest(tile);
        }
    }
}
