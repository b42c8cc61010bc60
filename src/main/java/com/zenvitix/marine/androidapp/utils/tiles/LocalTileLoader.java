/*
 * Background thread that reads tile images from files under a cache base path into the shared
 * TilesCache. Each loop takes one Tile from the queue it was given. If TilesProvider still wants
 * the tile and has a Handler, it decodes the file named base path plus index, applies the tile
 * type's alpha flag, caches the bitmap and posts a message with what set to 1. It also holds the
 * expiry and obsolete durations that InFileTilesCache reads when judging file age.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import com.zenvitix.marine.androidapp.util.tiles.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class LocalTileLoader extends Thread {

	private TileRequestsQueue mRequests;
	private TilesCache mTilesCache;
	private boolean mIsAlreadyOutOfMemory = false; // on detecte qu'il y a un OutOfMemory

	private int mTileBeforeExpired;
	private int mTileBeforeObsolete;

	private String mCacheBase;
	/**
	 * A reused buffer that holds the base path; mSizeCacheBase marks where the index part starts.
	 */
	private StringBuffer mStringBuffer;
	private int mSizeCacheBase;

	public LocalTileLoader(TileRequestsQueue requests,
			TilesCache tilesCache, String cacheBase,
			int tileBeforeExpired, int tileBeforeObsolete) {
		this.mRequests = requests;
		this.mTilesCache = tilesCache;
		this.mCacheBase = cacheBase;
		mStringBuffer = new StringBuffer(mCacheBase);
		mSizeCacheBase = mCacheBase.length();
		setCacheDuration(tileBeforeExpired, tileBeforeObsolete);
		// The thread starts from the constructor, after every field has been set.
		start();
	}

	public void run() {
		while (true) {
			Tile tile = mRequests.dequeue();

			/****************** ON CHARGE LE TILE *****************/
			if (tile != null) {

				// On charge le fichier uniquement s'il est demandé
				if (TilesProvider.getInstance().isTileToLoad(
						tile.getIndex())) {
					if(TilesProvider.getInstance().getHandler() != null){
						Bitmap bitmap = loadFromFile(tile.getIndex());
	
						if (bitmap != null) {
							TileConfiguration.TileType type = tile.getTileType();
							// A tile without a type keeps the bitmap's own alpha setting.
							if (type != null)
								bitmap.setHasAlpha(type.hasAlpha());

							mTilesCache.add(tile.getIndex(), bitmap);
							
							Handler handler = TilesProvider.getInstance().getHandler();
							if (handler != null) {
							 Message msg = handler.obtainMessage();
							 msg.arg1 = mRequests.size();
							 msg.arg2 = mRequests.id; 
							 msg.what = 1;
							 handler.sendMessage(msg);
							}
						}
					}
				}
			}
			try {

				synchronized (this) {
					// Waits on this thread's monitor until InFileTilesCache.queueTileRequest calls
					// notifyAll; an interrupt ends the loop.
					if (mRequests.size() == 0) wait();
				}
				sleep(5);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
	
	/**
	 * Tries to load the bitmap for a specified tile
	 * 
	 * @param index
	 *            The tile index
	 * @return A bitmap, if it was able to be loaded, or null
	 */
	public Bitmap loadFromFile(long index) {
		Bitmap bitmap = null;
		try {
			// decodeFile returns null for a missing or unreadable file, so an absent tile yields
			// null without an exception.
			bitmap = BitmapFactory.decodeFile(getFileURI(index));

			if (mIsAlreadyOutOfMemory)
				mIsAlreadyOutOfMemory = false;
		} catch (OutOfMemoryError e) {
			// A second OutOfMemoryError with no successful decode between them empties the memory
			// cache; a success clears the flag.
			if (mIsAlreadyOutOfMemory) {
				mTilesCache.clean();
			} else {
				mIsAlreadyOutOfMemory = true;
			}
		} catch (Exception e) {
			Log.d("Maps::MapTilesCache", "loadFromFile(" + index + ") failed");
		}
		return bitmap;
	}
	
	/********************** FILE FUNCTION **************************************************/
	public synchronized String getFileURI(long index) {
		// Synchronized because this thread and InFileTilesCache callers share the buffer. It trims
		// back to the base and appends the index: with base /cache/ and index 42 the result is
		// /cache/42, and the next call drops the 42 before appending.
		int length = mStringBuffer.length();
		if ( mSizeCacheBase < length )
			mStringBuffer.delete(mSizeCacheBase, length);
		mStringBuffer.append(index);
		return mStringBuffer.toString();
	}

	public int getTileBeforeExpired() {
		return mTileBeforeExpired;
	}

	public int getTileBeforeObsolete() {
		return mTileBeforeObsolete;
	}

	public void setCacheDuration(int tileBeforeExpired,
			int tileBeforeObsolete) {
		// Either value set to -1 makes both fall back to the defaults. The durations are in
		// milliseconds: 15*60*1000 is 900000, and 24*60*60*1000 is 86400000, which fits in an int.
		if (tileBeforeExpired == -1 || tileBeforeObsolete == -1) {
			mTileBeforeExpired = 15 * 60 * 1000; // 15 min by default
			mTileBeforeObsolete = 24 * 60 * 60 * 1000; // 24 h by default
		} else {
			mTileBeforeExpired = tileBeforeExpired;
			mTileBeforeObsolete = tileBeforeObsolete;
		}
	}

}
