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
        // Under the manager's write lock, so clusters that getClusters computed before the reset
        // and caches after it are evicted too.
        manager.lock.writeLock().lock();
        try {
            manager.cache.evictAll();
        } finally {
            manager.lock.writeLock().unlock();
        }
    }

    // Callers hold the write lock while they reset.
    public final void unlockWrite() {
        lock.writeLock().unlock();
    }

    public ClusterResetTask(int kind) {
    }
}
