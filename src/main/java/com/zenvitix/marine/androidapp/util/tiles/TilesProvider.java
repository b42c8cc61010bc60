/*
 * Singleton entry point for tile bitmaps: it answers from the in-memory TilesCache and, on a miss,
 * queues a Tile on one of a pool of TilesProviderQueueThread workers. Each worker routes the tile
 * to the file cache, the remote loader manager or the resource cache. init must run first, because
 * the caches and workers are built there, and only once. A set of requested indexes and a logging
 * flag together answer isTileToLoad.
 */
package com.zenvitix.marine.androidapp.util.tiles;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;

import com.zenvitix.marine.androidapp.ZenviTixMarineApplication;
import com.zenvitix.marine.androidapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TilesProvider {
	private static final String TAG = TilesProvider.class.getSimpleName();

	/**
	 * Number of workers built in init; each worker starts its own thread in its constructor.
	 */
	private static int NB_THREAD = 5;

	private Handler mHandler;

	private List<TilesProviderQueueThread> mListTilesProviderQueueThread;

	private InFileTilesCache mInFileTilesCache = null;
	private RemoteTileLoaderManager mRemoteTileLoaderManager = null;
	private InResourceTilesCache mInResourceTilesCache = null;

	private TilesCache mInMemoryTilesCache;

	/**
	 * Indexes passed to queueTileRequest since the last startLogToUnqueue; the set also serves as
	 * its own lock.
	 */
	private HashSet<Long> mListIdToSave = new HashSet<Long>();
	private boolean mIsLoggingTileToSave = false;

	private TilesProvider() {
	}

	public static TilesProvider getInstance() {
		return TilesProviderHolder.INSTANCE;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Refuses copies so the single instance stays unique.
		throw new CloneNotSupportedException();
	}

	public void init(Handler handler, Resources resources) {
		mHandler = handler;

		// Only the first call with non-null resources builds the caches and workers; later calls
		// just replace the Handler, and a call with null resources leaves the caches null.
		if (mInMemoryTilesCache == null && resources != null) {
			mInMemoryTilesCache = new TilesCache();
			mInResourceTilesCache = new InResourceTilesCache(resources, mInMemoryTilesCache);

			mInFileTilesCache = new InFileTilesCache(mInMemoryTilesCache, ZenviTixMarineApplication.sTileCacheDirectory, -1, -1);
			mRemoteTileLoaderManager = new RemoteTileLoaderManager(mInFileTilesCache, resources.getString(R.string.baseUrlImages), resources.getString(R.string.baseUrlPlanDEau));
			mListTilesProviderQueueThread = new ArrayList<TilesProviderQueueThread>();
			for (int cpt = 0; cpt < NB_THREAD; cpt++) {
				// All workers share the same three caches and the same remote manager.
				mListTilesProviderQueueThread.add(new TilesProviderQueueThread(mInFileTilesCache, mRemoteTileLoaderManager, mInResourceTilesCache));
			}
		}
	}

	public void setCacheDuration(int timeBeforeReload, int timeBeforeObsolete) {
		if (mInFileTilesCache != null) {
			mInFileTilesCache.setCacheDuration(timeBeforeReload, timeBeforeObsolete);
		}
	}

	public void setNeededCacheSize(int nbTileToStore) {
		// Unlike setCacheDuration, there is no null check, so init must already have built the
		// caches.
		mInMemoryTilesCache.setMaxTempCapacity(nbTileToStore);
	}

	public Handler getHandler() {
		return mHandler;
	}

	/**
	 * Static and independent of init: it deletes cache-directory files whose last change is older
	 * than timeInMs; with 86,400,000 ms, files older than one day go.
	 */
	public static void removeToOldImageFromCache(long timeInMs) {
		long deleteBefore = System.currentTimeMillis() - timeInMs;
		File sddir = new File(ZenviTixMarineApplication.sTileCacheDirectory);

		if (sddir.exists() && sddir.isDirectory()) {
			File[] childs = sddir.listFiles();
			for (File child : childs) {
				if (child.lastModified() < deleteBefore) {
					child.delete();
				}
			}
		}
	}

	public TilesCache getTilesCache() {
		return mInMemoryTilesCache;
	}

	public Bitmap getTileBitmapFromCache(long index) {
		return mInMemoryTilesCache.getTileBitmap(index);
	}

	/**
	 * A miss never blocks: it may queue the tile and returns null at once.
	 */
	public Bitmap getTileBitmap(TileConfiguration.TileType tileType, long index, int zoomIndex, int row, int column, int dayOfDiff, int timeOfDay, int numEntite) {
		Bitmap tileBitmap = null;

		if (mInMemoryTilesCache.hasTile(index)) { // Première couche d'accès aux tuiles, InMemory
			tileBitmap = mInMemoryTilesCache.getTileBitmap(index);
		}
		else { // Dans le cas contraire, il faut soit la recharger depuis la ressource soit depuis une source distante
			// Types that are not to be drawn are neither loaded nor queued.
			if (tileType.isTileToDraw()) {

				   Tile tile = getTile(tileType, index, zoomIndex, row, column, dayOfDiff, timeOfDay, numEntite);
				   queueTileRequest(tile);	
			}
		}

		return tileBitmap;
	}

	private Tile getTile(TileConfiguration.TileType tileType, long index, int zoomIndex, int row, int column, int dayOfDiff, int timeOfDay, int numEntite) {
		return new Tile(tileType, index, zoomIndex, row, column, dayOfDiff, timeOfDay, numEntite);
	}

	private static class TilesProviderHolder {
		/**
		 * Built by the JVM's class initialisation the first time getInstance is called, exactly
		 * once.
		 */
		private static final TilesProvider INSTANCE = new TilesProvider();
	}

	public void startLogToUnqueue() {
		synchronized (mListIdToSave) {
			mListIdToSave.clear();
		}
		// The flag is set outside the lock, after the set is cleared.
		mIsLoggingTileToSave = true;
	}

	public void stopLogToUnqueue() {
		mIsLoggingTileToSave = false;
	}

	public boolean isTileToLoad(long id) {
		synchronized (mListIdToSave) {
			// While logging is on, every id counts as to load; otherwise only ids queued since the
			// last start do.
			return mIsLoggingTileToSave || mListIdToSave.contains(id);
		}
	}

	public void queueTileRequest(Tile tr) {

		if (tr != null) {
			synchronized (mListIdToSave) {
				// The index is recorded before the duplicate check, so a tile that is already
				// queued is marked too.
				mListIdToSave.add(tr.getIndex());
			}

			int size;
			// Same least-loaded choice as RemoteTileLoaderManager, but a worker's size also counts
			// its tile in progress: one queued plus one loading gives 2.
			int sizeMin = 999;

			TilesProviderQueueThread tileLoaderToAdd = null;
			
			for (TilesProviderQueueThread tilesProviderQueueThread : mListTilesProviderQueueThread) { // On vérifie que la tuile n'est pas déjà présente
				// contains covers both the queued tiles and the tile in progress.
				if (tilesProviderQueueThread.contains(tr)) // on verifie que la request n'est pas déjà dans la queue
					return;		
				
				size = tilesProviderQueueThread.getSize();
				if (size < sizeMin) {
					tileLoaderToAdd = tilesProviderQueueThread;
					sizeMin = size;
				}
			}

			if (tileLoaderToAdd != null) {
				tileLoaderToAdd.queueTileRequest(tr);
			}
		}
	}
	
	public void clearQueue() {
		for (TilesProviderQueueThread tilesProviderQueueThread : mListTilesProviderQueueThread) {
			// Each worker's clean also cleans the shared remote, file and resource caches, so with
			// five workers these are cleaned five times.
			tilesProviderQueueThread.clean();
		}
	}
	
	public void clearCache() {
		// Worker queues are emptied first; the memory, file and remote stores are then cleaned
		// directly, and the memory cache is cleared without recycling its bitmaps.
		clearQueue();
		mInMemoryTilesCache.clean();
		mInFileTilesCache.clean();
		mRemoteTileLoaderManager.clean();
	}
}
