package com.zenvitix.marine.androidapp.util.tiles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Single thread that loads tile bitmaps from files under the root directory into the memory cache.
 * It starts itself in the constructor.
 */
public final class LocalTileLoader extends Thread {

	private TileRequestsQueue mRequests;
	private TilesCache mTilesCache;
	private String mCacheBase;
	private int mSizeCacheBase;
	private int mTileBeforeExpired;
	private int mTileBeforeObsolete;
	private StringBuffer mStringBuffer;
	private boolean mIsAlreadyOutOfMemory = false;

	public LocalTileLoader(TileRequestsQueue requests, TilesCache tilesCache, String rootDirectory, int tileExpired, int tileObsolete) {
		mRequests = requests;
		mTilesCache = tilesCache;
		mCacheBase = rootDirectory;
		mStringBuffer = new StringBuffer(mCacheBase);
		mSizeCacheBase = mCacheBase.length();
		setCacheDuration(tileExpired, tileObsolete);

		start();
	}
	public void setCacheDuration(final int tileExpired, final int tileObsolete){
		// -1 in either argument selects both defaults, in milliseconds: 900,000 to expire and
		// 86,400,000 to become obsolete. Both fit in an int.
		if (tileExpired == -1 || tileObsolete == -1){
			mTileBeforeExpired = 15 * 60 * 1000; 	// 15 min
			mTileBeforeObsolete = 24 * 60 * 60 * 1000; 	// 24 h
		}
		else{
			mTileBeforeExpired = tileExpired;
			mTileBeforeObsolete = tileObsolete;			
		}
	}

	@Override
	public void run() {
		while (true) {
			Tile tile  = mRequests.dequeue();
			// Dequeued tiles the provider no longer wants are dropped without reading the file.
			if (tile != null && TilesProvider.getInstance().isTileToLoad(tile.getIndex())){
				Handler handler = TilesProvider.getInstance().getHandler();
				if (handler != null){
					Bitmap bitmap = loadFromFile(tile.getIndex());
					if (bitmap != null){
						TileConfiguration.TileType type = tile.getTileType();
						if (type!=null && Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)bitmap.setHasAlpha(type.hasAlpha());
						mTilesCache.add(tile.getIndex(), bitmap);
						handler = TilesProvider.getInstance().getHandler();
						if (handler != null){
							Message message = handler.obtainMessage();
							// arg1 is the number of requests still queued, arg2 the queue id.
							message.arg1 = mRequests.size();	
                            message.arg2 = mRequests.id;

                            message.what = 1;							
							handler.sendMessage(message);
						}
					}
				}
			}
			try {
				synchronized (this) {
					// Queuers notify on this monitor, so the size check and wait share it.
					if (mRequests.size() == 0) {
						wait();
					}
				}
				Thread.sleep(5);
			} catch (InterruptedException ex) {
				break;
			}
		}
	}

	/**
	 * Loads the tile image, corresponding to the <code>tileIndex</code> from
	 * a local cache.
	 * 
	 * @param tileIndex - the tile index.
	 * @return the loaded tile.
	 */
	public Bitmap loadFromFile(long tileIndex) {
		try{
			// A missing or undecodable file gives null. Other exceptions are logged and also
			// return null.
			Bitmap bmp = BitmapFactory.decodeFile(getFileURI(tileIndex));
	    	if (mIsAlreadyOutOfMemory) mIsAlreadyOutOfMemory = false;
			return bmp;
		} 
		catch(OutOfMemoryError e){
	    	// One OutOfMemoryError only sets the flag. A second in a row empties the memory cache.
	    	// A good decode resets the flag.
	    	if (mIsAlreadyOutOfMemory){
	    		mTilesCache.clean();
	    	}
	    	else{
	    		mIsAlreadyOutOfMemory = true;
	    	}
		}
		catch(Exception e){
			Log.d("Maps::MapTilesCache", "loadFromFile(" + tileIndex + ") failed");
		}

		return null;
	}
	
	/**
	 * The path is the root string followed by the decimal index, with no separator added. Root
	 * "/tiles/" and index 42 give "/tiles/42". The buffer is cut back to the root length before
	 * each append. The loader threads and the cache share the buffer, so one call runs at a time.
	 */
	public synchronized String getFileURI(long index){
		int lenght = mStringBuffer.length();
		if (mSizeCacheBase < lenght) mStringBuffer.delete(mSizeCacheBase, lenght);
		mStringBuffer.append(index);
		return mStringBuffer.toString();
	}

	public int getTileBeforeExpired() {
		return mTileBeforeExpired;
	}
	public int getTileBeforeObsolete() {
		return mTileBeforeObsolete;
	}

}
