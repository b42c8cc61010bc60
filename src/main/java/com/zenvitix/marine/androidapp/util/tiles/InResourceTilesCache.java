/*
 * Runs five InResourceTileLoader threads, each with its own queue, all filling one TilesCache.
 * queueTileRequest ignores a null tile, or one that any loader has queued or is decoding.
 * Otherwise it puts the tile on the loader with the smallest getSize and wakes that thread with
 * notifyAll.
 */
package com.zenvitix.marine.androidapp.util.tiles;

import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads Tiles from the application resources and generates in-memory cache images.
 */
public class InResourceTilesCache {
    
    private static int NB_THREAD = 5;

	private List<InResourceTileLoader> mListTileLoader;
    private TilesCache mTilesCache;
    
	public InResourceTilesCache(Resources resource, TilesCache tilesCache) {
		mTilesCache = tilesCache;
		mListTileLoader = new ArrayList<InResourceTileLoader>();
		for (int i=0; i<NB_THREAD; i++){
			mListTileLoader.add(new InResourceTileLoader(resource, new TileRequestsQueue(0), mTilesCache));			
		}
	}
	
	private void queueTileRequest(InResourceTileLoader tileLoader, Tile tile){
		tileLoader.getRequestsQueue().queue(tile);			
			// Each loader waits on itself, so the notify must use the loader object as its
			// monitor.
			synchronized (tileLoader) {
				tileLoader.notifyAll();
			}
		}
	
	/**
	 * Adds the provided <code>image</code> in the cache.
	 * 
	 * @param imageKey - the image identifier.
	 * @param image - the image.
	 */
    public void addTileBitmap(long imageKey, Bitmap image) {
    	// Puts a bitmap straight into the memory cache without going through a loader thread. A
    	// null image is ignored.
    	if (image != null){
    		mTilesCache.add(imageKey, image);
    	}
    }

	public void clean(){
		for (InResourceTileLoader tileLoader:mListTileLoader){
			tileLoader.clean();
		}

	}
    
	public void queueTileRequest(Tile tile){
		if (tile != null){
			InResourceTileLoader tileLoaderToAdd = null;
			int size;
			// A loader is chosen only if its size is below 999. On ties, the first loader in the
			// list wins.
			int sizeMin = 999;
			for (InResourceTileLoader tileLoader:mListTileLoader){
				// The duplicate check runs against every loader, including the in-progress tile,
				// before any tile is queued.
				if (tileLoader.contains(tile)){
					return;
				}
				size = tileLoader.getSize();
				if (size < sizeMin){
					tileLoaderToAdd = tileLoader;
					sizeMin = size;
				}
			}
			if (tileLoaderToAdd != null){
				queueTileRequest(tileLoaderToAdd, tile);
			}
		}
	}
}
