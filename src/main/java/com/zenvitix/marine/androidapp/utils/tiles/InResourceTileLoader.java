/*
 * Runs a background thread that decodes tiles bundled as app resources into the shared TilesCache.
 * It polls its own TileRequestsQueue and loads a tile only if TilesProvider still wants that index
 * and has a Handler. It finds the resource id by zoom, row and column in the tile type's table.
 * After caching the bitmap it posts a message with what set to 1 to the Handler. While the queue
 * is empty it waits on its own monitor until InResourceTilesCache calls notifyAll.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import com.zenvitix.marine.androidapp.util.tiles.*;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

public final class InResourceTileLoader extends Thread {

	private Resources mResource;
	private TilesCache mTilesCache;
	/**
	 * The tile being decoded right now, or null between requests. It is volatile so that getSize
	 * and contains, called from other threads, see the current value.
	 */
	private volatile Tile mTileResource;
	private boolean mIsAlreadyOutOfMemory = false; // on detecte qu'il y a un OutOfMemory
	private TileRequestsQueue requests;
	private BitmapFactory.Options mBitmapFactoryOptions;

	public InResourceTileLoader(Resources res, TileRequestsQueue requests,
			TilesCache tilesCache) {
		this.mResource = res;
		this.requests = requests;
		this.mTilesCache = tilesCache;

		/**********
		 * Create BitmapFactoryOptions
		 ******/
		mBitmapFactoryOptions = new BitmapFactory.Options();
		mBitmapFactoryOptions.inDither = false;
		// With inScaled off, the decoded bitmap keeps the resource's pixel size and is not scaled
		// to the screen density.
		mBitmapFactoryOptions.inScaled = false;
		mBitmapFactoryOptions.inDensity = mResource.getDisplayMetrics().densityDpi;

		start();
	}

	public void clean() {
		requests.clear();
	}

  public int getSize() {
		// Pending work is the queued requests plus one if a tile is in progress.
		return requests.size() + (mTileResource != null?1:0);
	}

  public boolean contains(Tile tile) {
  	// A tile counts as present if it is queued or being decoded, which lets InResourceTilesCache
  	// avoid queueing it twice.
  	return tile != null &&
  			((requests != null && requests.contains(tile)) || 
  	     tile.equals(mTileResource));
  }

  public void run() {
		while (true) {
			mTileResource = requests.dequeue();

			/****************** ON CHARGE LE TILE *****************/
			if (mTileResource != null) {

				// On charge le fichier uniquement s'il est demandé
				if (TilesProvider.getInstance().isTileToLoad(
						mTileResource.getIndex())) {
					// With no Handler the dequeued tile is dropped without decoding and is not put
					// back in the queue.
					if(TilesProvider.getInstance().getHandler() != null){
						Bitmap bitmap = loadFromResource(mTileResource);
	
						if (bitmap != null) {

                        mTilesCache.add(
										mTileResource.getIndex(), bitmap);
						
							Handler handler = TilesProvider.getInstance().getHandler();
							 if (handler != null ) {
							   Message msg = handler.obtainMessage();
								 msg.arg1 = requests.size();
								 msg.arg2 = requests.id;
								 msg.what = 1;
								 handler.sendMessage(msg);
							 }
						}
					}
				}
			}
			// Cleared before waiting so that getSize and contains stop counting the finished tile.
			mTileResource = null;
			try {

				synchronized (this) {
					// Same guarded wait as the other loaders; an interrupt ends the thread.
					if (requests.size() == 0) wait();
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
	 * @param tile
	 *            The tile
	 * @return A bitmap, if it was able to be loaded, or null
	 */
	public Bitmap loadFromResource(Tile tile) {
		Bitmap bitmap = null;
		
		try {
			TileConfiguration.TileType tileType = tile.getTileType();

			// The resource id comes from a three-level array indexed by zoom index, row and
			// column.
			bitmap = BitmapFactory.decodeResource(mResource, 
								tileType.getResId()[tile.getZoomIndex()][tile
								.getRow()][tile.getColumn()], mBitmapFactoryOptions);

			// If decoding returned null, this call throws NullPointerException, the catch below
			// treats that as no resource, and null is returned.
			bitmap.setHasAlpha(tileType.hasAlpha());

			if (mIsAlreadyOutOfMemory)
				mIsAlreadyOutOfMemory = false;
		} catch (OutOfMemoryError e) {
			// A second OutOfMemoryError in a row, with no successful decode between, empties
			// TilesCache; a success clears the flag.
			if (mIsAlreadyOutOfMemory) {
				mTilesCache.clean();
			} else {
				mIsAlreadyOutOfMemory = true;
			}
		} catch (NullPointerException e) {
			// no resource for this tile
		}

		return bitmap;
	}

	public TileRequestsQueue getRequestsQueue() {
		return requests;
	}
}
