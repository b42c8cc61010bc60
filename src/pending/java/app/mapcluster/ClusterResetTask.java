package app.mapcluster;

import com.google.maps.android.quadtree.PointQuadTree;

import java.util.Set;

import app.render.BaseRequestHandler;

public final class ClusterResetTask extends BaseRequestHandler {
    public ClusterManager manager;

    /**
     * Empties the store under the index monitor. Dropping children and root items clears the tree
     * but keeps its bounds. The cache is evicted afterwards.
     */
    public final void run() {
        final ClusterManager manager = this.manager;
        final ClusterStore store = manager.store;
        synchronized (store.index) {
            store.items.clear();
            final PointQuadTree index = store.index;
            index.mChildren = null;
            Set indexItems = index.mItems;
            if (indexItems != null) indexItems.clear();
        }
        manager.cache.evictAll();
    }

    public ClusterResetTask(int kind) {
        super(kind);
    }
}
