/*
 * Thread that decodes tiles from the application resources into the shared TilesCache. Each pass
 * takes a Tile from its queue and holds it in volatile mTileResource while working, so contains
 * and getSize from other threads count it. A tile is loaded only if TilesProvider still wants its
 * index and has a handler. After caching, the thread posts a what 1 message with the queue's
 * remaining size and id. The thread starts itself in the constructor and waits on its own monitor
 * when the queue is empty.
 */
package com.zenvitix.marine.androidapp.util.tiles;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

/**
 * Responsible for loading tiles of the tiled map from the application resources.
 */
public final class InResourceTileLoader extends Thread {

	private Resources mResource;
	private TileRequestsQueue requests;
	private volatile Tile mTileResource;
	private BitmapFactory.Options mBitmapFactoryOptions;
	private TilesCache mTilesCache;
	private boolean mIsAlreadyOutOfMemory = false;

	/*
	 * Constructors
	 */
	/**
	 * Constructor.
	 * 
	 * @param resource - the Android resources.
	 * @param queue - the list where to load.
	 * @param tilesCache - the in-memory tiles cache.
	 */
	public InResourceTileLoader(Resources resource, TileRequestsQueue queue, TilesCache tilesCache) {
		super();
		mResource = resource;
		requests = queue;
		mTilesCache = tilesCache;
		mBitmapFactoryOptions = new BitmapFactory.Options();
		mBitmapFactoryOptions.inDither = false; 
		// With inScaled off, the bitmap keeps the resource's pixel size instead of being scaled to
		// the screen density.
		mBitmapFactoryOptions.inScaled = false; 
		mBitmapFactoryOptions.inDensity = mResource.getDisplayMetrics().densityDpi; 
		start();
	}
	
	public TileRequestsQueue getRequestsQueue(){
		return requests;
	}
	

	public void clean(){
		requests.clear();
	}
	
	public int getSize(){
		// The tile in progress adds 1, so the least-loaded choice accounts for work already under
		// way.
		return requests.size() + (mTileResource != null?1:0);
	}

	public boolean contains(Tile tile){
		// True if the tile is waiting in the queue or is the one being decoded right now.
		return tile != null && ((requests != null && requests.contains(tile) ) || tile.equals(mTileResource));
	}
	
	@Override
	public void run() {
		while (true) {
			mTileResource  = requests.dequeue();
			if (mTileResource != null && TilesProvider.getInstance().isTileToLoad(mTileResource.getIndex())){
				Handler handler = TilesProvider.getInstance().getHandler();
				if (handler != null){
					Bitmap tileBmp = loadFromResource(mTileResource);
					if (tileBmp != null){
						mTilesCache.add(mTileResource.getIndex(), tileBmp);
						// The handler is fetched again after the decode, because the provider's
						// handler can become null while the decode runs.
						handler = TilesProvider.getInstance().getHandler();
						if (handler != null){
							Message message = handler.obtainMessage();
							message.arg1 = requests.size();
	                        message.arg2 = requests.id;
	                        message.what = 1;
							handler.sendMessage(message);
						}
					}
				}
			}
			// Cleared before waiting, so an idle loader reports no tile in progress.
			mTileResource = null;
			try {
				synchronized (this) {
					if (requests.size() == 0) {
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
	 * Loads the tile bitmap from the resources.
	 * 
	 * @return the loaded tile, or null on failure.
	 */
	public Bitmap loadFromResource(Tile tile) {
		Bitmap bitmap = null;
		try{
			TileConfiguration.TileType tileType = tile.getTileType();
			// The resource id is looked up in the type's table, indexed by zoom level, then row,
			// then column.
			bitmap = BitmapFactory.decodeResource(mResource, tileType.getResId()[tile.getZoomIndex()][tile.getRow()][tile.getColumn()], mBitmapFactoryOptions);
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)bitmap.setHasAlpha(tileType.hasAlpha());
	    	if (mIsAlreadyOutOfMemory) mIsAlreadyOutOfMemory = false;
		} 
		catch(OutOfMemoryError e){
    	// A second consecutive OutOfMemoryError clears the memory cache, and a later successful
    	// decode resets the flag.
    	if (mIsAlreadyOutOfMemory){
    		mTilesCache.clean();
    	}
    	else{
    		mIsAlreadyOutOfMemory = true;
    	}
		}
		catch(NullPointerException e){
		}
		// Null when the decode failed, memory ran out, or a null type or decoded bitmap raised
		// NullPointerException.
		return bitmap;
	}
}
