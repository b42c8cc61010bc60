/*
 * Spreads remote tile downloads over a fixed pool of RemoteTileLoader instances that all share one
 * file cache and the same two base URLs. queueTileRequest ignores a tile that any loader already
 * holds and otherwise gives it to the loader reporting the fewest requests. clean is forwarded to
 * every loader.
 */
package com.zenvitix.marine.androidapp.util.tiles;

import java.util.ArrayList;
import java.util.List;

public class RemoteTileLoaderManager {

	/**
	 * Pool size, read only when the constructor builds the loaders.
	 */
	private static int NB_THREAD = 5;

	private List<RemoteTileLoader> mListTileLoader = new ArrayList<RemoteTileLoader>();

	public RemoteTileLoaderManager(InFileTilesCache inFileTilesCache, String urlBase, String urlBasePlanDEau) {
		for (int cpt = 0; cpt < NB_THREAD; cpt++) {
			mListTileLoader.add(new RemoteTileLoader(inFileTilesCache,urlBase, urlBasePlanDEau));
		}
	}
	
	public void clean() {
		for (RemoteTileLoader tileLoader : mListTileLoader) {
			tileLoader.clean();
		}
	}
	
	public void queueTileRequest(Tile tr) {			
		if (tr != null) {

			int size;
			// Starting value for the minimum search: a loader reporting 999 or more is never
			// picked, and if every loader does, the tile is not queued anywhere.
			int sizeMin = 999;

			RemoteTileLoader tileLoaderToAdd = null;
			
			for (RemoteTileLoader tileLoader : mListTileLoader) {
				// On vérifie que la tuile n'est pas déjà présente
				if (tileLoader.contains(tr)) // on verifie que la request n'est pas déjà dans la queue
					return;		
				
				size = tileLoader.getSize();
				// Strict comparison, so ties go to the earliest loader; with sizes 2, 0, 0 the
				// second loader is chosen.
				if (size < sizeMin) {
					tileLoaderToAdd = tileLoader;
					sizeMin = size;
				}
			}

			if (tileLoaderToAdd != null) {
				tileLoaderToAdd.queueTileRequest(tr);
			}
		}
	}
}
