/*
 * Spreads compose requests over five ComposeTileLoader threads, created up front. Each has its own
 * queue, and all share one TilesCache and handler. composeBitmap skips a tile whose index is
 * already cached or that some loader already has queued. Otherwise it queues the tile on the
 * loader with the smallest getSize and wakes that thread.
 */
package com.zenvitix.marine.androidapp.util.tiles;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class ComposeTilesCache {
    
    private static int NB_THREAD = 5;

	private List<ComposeTileLoader> mListTileLoader;
    private TilesCache mTilesCache;
    
	public ComposeTilesCache(TilesCache tilesCache, Handler handler) {
		mTilesCache = tilesCache;
		mListTileLoader = new ArrayList<ComposeTileLoader>();
		for (int i=0; i<NB_THREAD; i++){
			mListTileLoader.add(new ComposeTileLoader(new ComposeRequestsQueue(0), mTilesCache, handler));			
		}
	}
	
	private void queueTileRequest(ComposeTileLoader tileLoader, TileCompose tile){
		tileLoader.getRequestsQueue().queue(tile);			
			// The loader waits on its own monitor, so notifying that object is what wakes it.
			synchronized (tileLoader) {
				tileLoader.notifyAll();
			}
		}
	
	public void clearQueue(){
		for (ComposeTileLoader composeTileLoader:mListTileLoader){
			composeTileLoader.clean();
		}

	}
		
	public void composeBitmap(TileCompose tile){		
		if (!mTilesCache.hasTile(tile.getIndex())){
			ComposeTileLoader tileLoaderToAdd = null;
			int size;
			// A loader is chosen only if its size is below 999. On ties, the earliest loader in
			// the list wins; for sizes 2, 0, 0, 1, 3 the second loader gets the tile.
			int sizeMin = 999;
			for (ComposeTileLoader tileLoader:mListTileLoader){
				if (tileLoader.getRequestsQueue().contains(tile)){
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
