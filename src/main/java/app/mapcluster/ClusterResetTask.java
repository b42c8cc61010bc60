package app.mapcluster;

import index.quadtree.QuadTreeNode;

import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;


public final class ClusterResetTask {
    public ClusterManager manager;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Empties the store under the index monitor. Dropping children and root items clears the tree
     * but keeps its bounds. The cache is evicted afterwards.
     */
    public final void reset() {
        final ClusterManager manager = this.manager;
        final ClusterStore store = manager.store;
        synchronized (store.index) {
            store.items.clear();
            final QuadTreeNode index = store.index;
            index.setChildren(null);
            Set indexItems = index.getItems();
            if (indexItems != null) indexItems.clear();
        }
        manager.cache.evictAll();
    }

    // Callers hold the write lock while they reset.
    public final void unlockWrite() {
        lock.writeLock().unlock();
    }

    public ClusterResetTask(int kind) {
    }
}
