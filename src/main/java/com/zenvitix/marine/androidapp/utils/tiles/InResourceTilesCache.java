/*
 * Decodes bundled resource tiles with a fixed pool of five InResourceTileLoader threads that share
 * one TilesCache. queueTileRequest ignores a null tile or one already pending. Otherwise it gives
 * the tile to the loader with the fewest pending items and wakes that loader. addTileBitmap puts
 * an already decoded bitmap straight into the cache.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class InResourceTilesCache {
	
	private static int NB_THREAD = 5;
	private TilesCache mTilesCache;
	private List<InResourceTileLoader> mListTileLoader;
	
	public InResourceTilesCache(Resources res, TilesCache tilesCache) {
		this.mTilesCache = tilesCache;
		this.mListTileLoader = new ArrayList<InResourceTileLoader>();
		for (int i = 0; i < NB_THREAD; i++) {
			InResourceTileLoader loader = new InResourceTileLoader(res, new TileRequestsQueue(0), mTilesCache);
			mListTileLoader.add(loader);
		}
	}

	private void queueTileRequest(InResourceTileLoader resourceLoader, Tile tile) {
		// Enqueue the request
		TileRequestsQueue requestQueue = resourceLoader.getRequestsQueue();
		requestQueue.queue(tile);

		// Wake up the tile loader thread
		synchronized (resourceLoader) {
				resourceLoader.notifyAll();
		}
	}

	public void addTileBitmap(long index, Bitmap bitmap) {
		if (bitmap != null)
			mTilesCache.add(index, bitmap);
	}
	
	/**
	 * Only queued requests are dropped; tiles being decoded still finish.
	 */
	public void clean() {
		for (InResourceTileLoader resourceLoader : mListTileLoader) {
			resourceLoader.clean();
		}
	}
	
	public void queueTileRequest(Tile tile) {
		if (tile == null) return;
		InResourceTileLoader resourceLoader = null;
		// 999 bounds the search as in the compose cache. Ties keep the first loader found, so
		// sizes 0,2,0 pick the first.
		int length = 999;
		for (InResourceTileLoader tmp : mListTileLoader) {
			// il existe déjà
			if (tmp.contains(tile))	return;
			int s = tmp.getSize();
			if  ( s < length) {
				resourceLoader = tmp;
				length = s;
				// le chargeur le moins occupé est retenu
			}
		}
		if ( resourceLoader != null )
			this.queueTileRequest(resourceLoader, tile);
	}

}
