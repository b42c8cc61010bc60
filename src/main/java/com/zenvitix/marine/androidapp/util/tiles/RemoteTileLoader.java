/*
 * Runs a single background thread that downloads map tiles one at a time from a request queue,
 * stores each in the file cache and tells TilesProvider's handler when one has arrived. Callers
 * add tiles with queueTileRequest, which wakes the thread; run dequeues a tile, checks with
 * TilesProvider that it is still wanted and that a handler exists, then loadTile fetches the bytes
 * through loadBitmap and saves them with addTile. A tile whose download throws an IOException is
 * recorded by index and not requested again by this loader. The thread starts itself in the
 * constructor and ends when interrupted.
 */
package com.zenvitix.marine.androidapp.util.tiles;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class RemoteTileLoader extends Thread {
    private final static String TAG = "RemoteTileLoader";
    private TileRequestsQueue requestsQueue;
    /**
     * Indexes of tiles whose download threw an IOException; loadBitmap skips any tile listed here
     * and returns null for it.
     */
    private List<Long> mListFailedTailed;
    private final static int IO_BUFFER_SIZE = 8 * 1024;
    private InFileTilesCache inFileTilesCache;
    /**
     * One copy buffer reused by copy for every download, all of which run on this loader's thread.
     */
    byte[] buffer = new byte[IO_BUFFER_SIZE];
    private StringBuffer mStringBufferURL = new StringBuffer();
    private String mURLBase;
    private String mURLBasePlanDEau;

    /**
     * The tile being downloaded, or null; getSize and contains read it so that a tile in flight
     * still counts as pending.
     */
    private Tile mTileCurrentlyLoad;
    /**
     * Static, so every loader shares one blank 1x1 PNG, built the first time a download comes back
     * empty.
     */
    private static byte[] mBitmapDataError;

    public RemoteTileLoader(InFileTilesCache cache,
                            String urlBase,
                            String urlBasePlanDEau) {
        requestsQueue = new TileRequestsQueue(1);
        inFileTilesCache = cache;
        mListFailedTailed = new ArrayList<>();
        mURLBase = urlBase;
        mURLBasePlanDEau = urlBasePlanDEau;
        // The thread starts as soon as the loader is built, so no separate start call is needed.
        start();
    }

    public void queueTileRequest(Tile request) {
        requestsQueue.queue(request);
        // Notify the thread that there's pending work...
        synchronized (this) {
            notifyAll();
        }
    }

    public void clean() {
        requestsQueue.clear();
    }

    public int getSize() {
        // Example: three tiles queued plus one downloading gives 4.
        return requestsQueue.size() + (mTileCurrentlyLoad != null ? 1 : 0);
    }
    public boolean contains(Tile tile) {
        if (tile == null
            || ((requestsQueue == null || !requestsQueue.contains(tile))
            && (mTileCurrentlyLoad == null || !mTileCurrentlyLoad.equals(tile)))) {
            return false;
        }
        return true;
    }

    public void run() {
        // At this point the queue contains potentially several requests
        // The Thread executing this code loops through the queue and loads the files and calls the callbacks
        while (true) {
            // A tile that is no longer wanted, finds no handler or fails to load is dropped
            // without a message, and the field is still reset to null below.
            if (((mTileCurrentlyLoad = requestsQueue.dequeue()) != null)
                    && TilesProvider.getInstance().isTileToLoad(mTileCurrentlyLoad.getIndex())
                    && TilesProvider.getInstance().getHandler() != null
                    && loadTile(mTileCurrentlyLoad)) {
                final Handler handler = TilesProvider.getInstance().getHandler();
                if (handler != null) {
                    // Tell the handler that a remote tile has been loaded
                    Message msg = handler.obtainMessage();
                    // arg1 carries how many tiles are still queued and arg2 the queue's id; what =
                    // 1 marks a loaded remote tile.
                    msg.arg1 = requestsQueue.size();
                    msg.arg2 = requestsQueue.id;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
            mTileCurrentlyLoad = null;
            // If the queue is empty go into a wait
            try {
                synchronized (this) {
                    // Waits only when the queue is empty; otherwise it loops again after a 5 ms
                    // pause.
                    if (requestsQueue.size() == 0) {
                        wait();
                    }
                }
                sleep(5);
            } catch (InterruptedException e) {
                // The thread is interrupted when it has to be closed
                break;
            }
        }
    }

    private boolean loadTile(Tile tile) {
        if (tile == null) {
            return false;
        }
        try {
            byte[] imageData = loadBitmap(tile);
            boolean retour = true;

            // A null or empty result, including a tile skipped as failed, still stores the blank
            // PNG in the cache but returns false, so run sends no message.
            if (imageData == null || imageData.length == 0) {
                retour = false;
                // on sauve un bitmap vide lorsqu'il y a une erreur
                if (mBitmapDataError == null || mBitmapDataError.length == 0) {
                    Bitmap tmpBitmapError = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    tmpBitmapError.compress(Bitmap.CompressFormat.PNG, 0, bos);
                    mBitmapDataError = bos.toByteArray();
                }
                imageData = mBitmapDataError;
            }

            addTile(tile.getIndex(), imageData);
            return retour;
        } catch (Exception e) {
            return false;
        }
    }

    private byte[] loadBitmap(final Tile tile) throws InterruptedException {
        String url;
        byte[] data = null;
        if (!mListFailedTailed.contains(tile.getIndex())
                && (url = tile.getUrlSuffixToLoad()) != null) {
            if (mStringBufferURL.length() > 0) {
                mStringBufferURL.delete(0, mStringBufferURL.length());
            }
            // Lookup which URLBase depending the Zones
            if (TileConfiguration.TileURLConstruction.WATER_AREA.equals(tile.getTileType().getTileURLConstruction())) {
                mStringBufferURL.append(mURLBasePlanDEau);
            } else {
                mStringBufferURL.append(mURLBase);
            }
            // Ajout le lien de l'image et le timestamp
            mStringBufferURL.append(url).append("?ts=").append(System.currentTimeMillis());

            // Prepare the URL connection
            InputStream in = null;
            try {
                in = new URL(mStringBufferURL.toString()).openStream();
                BufferedInputStream bufferedInput = new BufferedInputStream(in, IO_BUFFER_SIZE);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                OutputStream out = new BufferedOutputStream(byteArrayOutputStream, IO_BUFFER_SIZE);
                copy(bufferedInput, out);
                out.flush();
                out.close();
                data = byteArrayOutputStream.toByteArray();
            } catch (IOException e1) {
                // une tuile en erreur n'est plus demandée
                mListFailedTailed.add(tile.getIndex());
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e2) {
                        Log.e(TAG, "close failed", e2);
                    }
                }
            }
        }
        return data;
    }

    /**
     * Read errors are logged and rethrown unchecked, so the caller never keeps a partial copy.
     */
    private void copy(InputStream in, OutputStream out) {
        try {
            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            throw new IllegalStateException(e);
        }
    }

    public void addTile(long index, byte[] data) {
        // Null or empty data is not written to the cache.
        if (data != null && data.length != 0) {
            inFileTilesCache.addBitmap(index, data);
        }
    }
}
