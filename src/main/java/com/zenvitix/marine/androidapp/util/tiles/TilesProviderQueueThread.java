package com.zenvitix.marine.androidapp.util.tiles;

import java.io.File;

/**
 * Thread that queues tile requests and dispatches them to the file, remote or resource loaders.
 */
public final class TilesProviderQueueThread extends Thread {

	private static final String TAG = TilesProviderQueueThread.class.getSimpleName();

	/**
	 * Every thread owns a separate queue, all created with id 1.
	 */
	private TileRequestsQueue requestsQueue = new TileRequestsQueue(1);

	private InFileTilesCache mInFileTilesCache = null;
	private RemoteTileLoaderManager mRemoteTileLoaderManager = null;
	private InResourceTilesCache mInResourceTilesCache = null;

	private Tile mTileCurrentlyLoad;

	public TilesProviderQueueThread(InFileTilesCache inFileTilesCache, RemoteTileLoaderManager remoteTileLoaderManager, InResourceTilesCache inResourceTilesCache) {
		this.mInFileTilesCache = inFileTilesCache;
		this.mRemoteTileLoaderManager = remoteTileLoaderManager;
		this.mInResourceTilesCache = inResourceTilesCache;

		// Starts this thread
		start();
	}

	/**
	 * Add a tile request to the queue.
	 */
	public void queueTileRequest(Tile tr) {
		requestsQueue.queue(tr);

		// if no action currently processing, start immediately
		if (mTileCurrentlyLoad == null) {
			synchronized (this) {
				this.notifyAll();
			}
		}
	}



	public int getSize() {
		int size;
		size = requestsQueue.size();
		size += (mTileCurrentlyLoad != null ? 1 : 0);
		return size;
	}

	public boolean contains(Tile tileCompose) {
		boolean returnValue = false;

		if (tileCompose != null) {
			// The tile being loaded also counts, so a request is not queued again while it is in
			// progress.
			if ((requestsQueue != null && requestsQueue.contains(tileCompose)) || tileCompose.equals(mTileCurrentlyLoad)) {
				returnValue = true;
			}
			else {
				returnValue = false;
			}
		}
		return returnValue;
	}

	public void clean() {
		requestsQueue.clear();
		// These loaders are shared by all threads, so cleaning one thread cleans them for every
		// thread.
		mRemoteTileLoaderManager.clean();
		mInFileTilesCache.clean();
		mInResourceTilesCache.clean();
	}
	@Override
	public void run() {
		// Takes one tile, pauses 5 ms, then dispatches it. The thread waits only when the queue is
		// empty, and an interrupt ends it.
		while (true) {

			// Process the next image request.
			mTileCurrentlyLoad = requestsQueue.dequeue();

			if (mTileCurrentlyLoad != null) {
				// Attend 5 ms avant de charger la tuile
				try {
					Thread.sleep(5);
				}
				catch (InterruptedException e) {
					// Thread was stopped.
					break;
				}

				loadTile(mTileCurrentlyLoad);
			}
			mTileCurrentlyLoad = null;
			try {

				synchronized (this) {
					// The emptiness check runs in the same monitor that queueTileRequest notifies
					// on. A tile added after the check still wakes the wait.
					if (requestsQueue.size() == 0) {
						this.wait();
					}
				}
			}
			catch (InterruptedException e) {
				break;
			}
		}
	}

	private void loadTile(Tile tileTileCompose) {
		if (tileTileCompose != null) {
			// Si fichier existant: Decoder le fichier 
			// Si le fichier n'existe pas ou qu'il doit être rechargé: chargement distant

			if (tileTileCompose.getTileType().isTileRemote()) {
				File file = mInFileTilesCache.getTileFile(tileTileCompose.getIndex());
				if (file != null) {
					mInFileTilesCache.queueTileRequest(tileTileCompose);
				}
				
				if(mInFileTilesCache.isNeededToReloadTile(file)){
					mRemoteTileLoaderManager.queueTileRequest(tileTileCompose);
				}
						

			}
			else {
				// Tile types that are not remote are loaded from resources.
				mInResourceTilesCache.queueTileRequest(tileTileCompose);
			}

		}
	}

}
