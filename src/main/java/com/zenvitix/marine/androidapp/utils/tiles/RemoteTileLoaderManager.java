/*
 * Spreads remote tile downloads over a pool of five RemoteTileLoader threads that share one file
 * cache and the same two base URLs. queueTileRequest ignores a tile that any loader already has
 * queued or in progress and otherwise gives it to the least busy loader. clean empties every
 * loader's queue.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import java.util.ArrayList;
import java.util.List;

public class RemoteTileLoaderManager {

    private static int NB_THREAD = 5;
    private List<RemoteTileLoader> mListTileLoader;

    public RemoteTileLoaderManager(InFileTilesCache cache,
                                   String urlBase,
                                   String urlBasePlanDEau) {
        mListTileLoader = new ArrayList<>();

        for (int i = 0; i < NB_THREAD; i++) {
            mListTileLoader.add(new RemoteTileLoader(cache, urlBase, urlBasePlanDEau));
        }
    }

    public void clean() {
        for (RemoteTileLoader tileLoader : mListTileLoader) {
            tileLoader.clean();
        }
    }

    public void queueTileRequest(Tile tile) {
        if (tile == null) {
            return;
        }

        // Only a strictly smaller size replaces the pick, so ties go to the earliest loader; sizes
        // 2, 0, 0 pick the second.
        int minExpec = 999;
        RemoteTileLoader tileLoaderToAddToQueue = null;

        for (RemoteTileLoader tileLoader : mListTileLoader) {
            // Returns at the first loader holding the tile, even if a less busy loader was already
            // picked.
            if (tileLoader.contains(tile)) {
                return;
            }
            int size = tileLoader.getSize();
            if (size < minExpec) {
                minExpec = size;
                tileLoaderToAddToQueue = tileLoader;

            }
        }
        if (tileLoaderToAddToQueue != null) {
            tileLoaderToAddToQueue.queueTileRequest(tile);
        }
    }
}
