/*
 * Keeps tiles on disk as files named by the base path plus the tile index, and loads them back
 * through one LocalTileLoader thread. Age is judged from the file's modification time against two
 * durations held by the loader: past the expiry a tile should be refetched, and past the obsolete
 * limit it is deleted. addBitmap writes downloaded bytes to disk and also decodes them into the
 * shared TilesCache. queueTileRequest hands a tile to the loader thread and wakes it.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class InFileTilesCache {

	private static final String TAG = "InFileTilesCache";
	
	private LocalTileLoader mTileLoader;
	private TilesCache mTilesCache;
	/**
	 * This queue is built here and shared with the loader thread created in the constructor.
	 */
	private TileRequestsQueue requests = new TileRequestsQueue(0);
	private boolean mIsAlreadyOutOfMemory = false;

	public InFileTilesCache(TilesCache tilesCache, String cacheBase, int tileBeforeExpired, int tileBeforeObsolete) {
		mTileLoader = new LocalTileLoader(requests, tilesCache, cacheBase, tileBeforeExpired, tileBeforeObsolete);
		this.mTilesCache = tilesCache;
	}

	public void setCacheDuration(int tileBeforeExpired, int tileBeforeObsolete) {
		mTileLoader.setCacheDuration(tileBeforeExpired, tileBeforeObsolete);
	}

	public File getTileFile(long index) {
		File file = new File(mTileLoader.getFileURI(index));
		if (file.exists()) {
			// A file is obsolete when its modification time is older than now minus the obsolete
			// duration. With the 24 h default, a file written 25 h ago fails the test, is deleted,
			// and null is returned.
			long elapse = System.currentTimeMillis() - mTileLoader.getTileBeforeObsolete();
			long tileTime = file.lastModified();
			if (elapse > tileTime) {
				// image obsolete
				file.delete();
			} else {
				return file;
			}
		}
		return null;
	}

	public boolean isTileExpired(long index) {
		File file = new File(mTileLoader.getFileURI(index));
		// A missing file counts as expired. An existing one expires after the expiry duration, 15
		// min by default, so a tile written 20 min ago returns true.
		if (!file.exists())
			return true;
		long elapse = System.currentTimeMillis() - mTileLoader.getTileBeforeExpired();
		long tileTime = file.lastModified();
		return elapse > tileTime;
	}

	public boolean isNeededToReloadTile(File file) {
		// A null file means nothing usable is on disk, so the tile needs reloading; otherwise the
		// same expiry test as isTileExpired applies.
		if (file == null)
			return true;

		long elapse = System.currentTimeMillis() - mTileLoader.getTileBeforeExpired();
		return elapse > file.lastModified();
	}

	public void queueTileRequest(Tile tile) {

		// Enqueue the request
		requests.queue(tile);

		// Wake up the tile loader thread
		synchronized (mTileLoader) {
			// The loader waits on its own monitor, so that monitor is locked here to call
			// notifyAll.
			mTileLoader.notifyAll();
		}

	}

	public void clean() {
		requests.clear();
	}

	/**
	 * Removes the cached bitmap for a tile
	 * 
	 * @param t
	 *            The tile to remove
	 */
	public void removeCachedTile(Tile t) {
		deleteFile(mTileLoader.getFileURI(t.getIndex()));
	}

	private void deleteFile(String fileUri) {
		File file = new File(fileUri);
		file.delete();
	}

	public void addBitmap(long index, byte[] datas) {
		// very small buffers are not written to disk
		if (datas.length > 100) {
			saveBufferToFile(datas, mTileLoader.getFileURI(index));
		}

		try {
			// The bytes are decoded and cached whether or not they were written to disk.
			Bitmap smDrawable = BitmapFactory.decodeByteArray(datas, 0, datas.length);
			mTilesCache.add(index, smDrawable);
			if (mIsAlreadyOutOfMemory)
				mIsAlreadyOutOfMemory = false;
		} catch (OutOfMemoryError e) {
			// One OutOfMemoryError only sets a flag. A second one in a row, with no successful
			// decode between them, empties the whole memory cache. The failing tile is not cached
			// either time.
			if (mIsAlreadyOutOfMemory) {
				mTilesCache.clean();
			} else {
				mIsAlreadyOutOfMemory = true;
			}
		}
	}

	private void saveBufferToFile(byte[] datas, String sFilePathName) {
		// The part before the last slash is the folder, which is created first so the
		// FileOutputStream can open the file.
		int index = sFilePathName.lastIndexOf('/');
		// make sure directory exists
		String sSubPath = sFilePathName.substring(0, index);
		ensureFolderExists(sSubPath);

		// save the map tile
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(sFilePathName);
			BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream, 8192);
			bos.write(datas);
			bos.flush();
			// Closing the buffered stream also closes the file stream. The close in finally covers
			// the case where write or flush throws first.
			bos.close();
		} catch (FileNotFoundException e) {
			// ignore
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}

	private void ensureFolderExists(String sFolderPath) {
		File folder = new File(sFolderPath);
		folder.mkdirs();
	}

	/******* GETTER **********************************************************/

	public TilesCache getTilesCache() {
		return mTilesCache;
	}

}
