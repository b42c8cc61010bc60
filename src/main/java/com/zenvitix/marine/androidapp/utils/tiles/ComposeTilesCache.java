/*
 * Spreads tile composition work over a fixed pool of five ComposeTileLoader threads. Each thread
 * has its own queue, and all share one TilesCache and one Handler. composeBitmap skips a compose
 * whose index is already cached or already queued on any loader. Otherwise it enqueues the compose
 * on the loader with the smallest pending count and wakes that thread.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class ComposeTilesCache {
	
	private static int NB_THREAD = 5;
	private TilesCache mTilesCache;
	private List<ComposeTileLoader> mListTileLoader;
	
	public ComposeTilesCache(TilesCache tilesCache, Handler handler) {
		this.mTilesCache = tilesCache;
		this.mListTileLoader = new ArrayList<ComposeTileLoader>();
		for (int i = 0; i < NB_THREAD; i++) {
			// Every queue gets id 0, so messages from all five loaders carry the same arg2.
			ComposeTileLoader loader = new ComposeTileLoader(new ComposeRequestsQueue(0), mTilesCache, handler);
			mListTileLoader.add(loader);
		}
	}

	private void queueTileRequest(ComposeTileLoader composeTileLoader, TileCompose tileCompose) {
		// Enqueue the request
		ComposeRequestsQueue requestQueue = composeTileLoader.getRequestsQueue();
		requestQueue.queue(tileCompose);

		// Wake up the tile loader thread
		synchronized (composeTileLoader) {
			// notifyAll needs the loader's monitor; it wakes the loader from its wait in run.
			composeTileLoader.notifyAll();
		}

	}

	public void clearQueue() {
		for (ComposeTileLoader composeTileLoader : mListTileLoader) {
			// Only queued requests are dropped; a compose already being drawn still finishes.
			composeTileLoader.clean();
		}
	}
	
	public void composeBitmap(TileCompose tileCompose) {
		// search if a compose is not already in the cache
		if (!mTilesCache.hasTile(tileCompose.getIndex())) {
			ComposeTileLoader composeTileLoader = null;
			// 999 is an upper bound: a loader is picked only if its size is below it. Ties keep
			// the earliest loader, so sizes 2,1,1,0,3 pick the fourth.
			int length = 999;
			for (ComposeTileLoader tmp : mListTileLoader) {
				ComposeRequestsQueue requestQueue = tmp.getRequestsQueue();
				// Every loader is checked for a duplicate while the least busy one is sought, and
				// any match stops the search at once.
				if (requestQueue.contains(tileCompose)) {
					return;
				}
				int s = tmp.getSize();
				if ( s < length) {
					composeTileLoader = tmp;
					length = s;
					// le chargeur le moins occupé est retenu
				}
			}
			if ( composeTileLoader != null )
				this.queueTileRequest(composeTileLoader, tileCompose);
		}
	}

}
