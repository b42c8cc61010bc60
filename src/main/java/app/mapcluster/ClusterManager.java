/*
 * Groups map items into clusters for each zoom level, using the quadtree in a ClusterStore, and
 * caches results for up to five zoom levels. addItems wraps each item in a SingleItemCluster and
 * adds it to the store's set. It also adds the item to the quadtree when its projected point lies
 * inside the tree's bounds, and any change clears the cache. getClusters returns the cached set
 * for a zoom or builds one greedily. Each unprocessed item collects all indexed items in a square
 * around it into a new StaticCluster. The store's index object is the monitor for the item set and
 * the tree, and the read-write lock guards the cache.
 */
package app.mapcluster;

import androidx.collection.LruCache;

import com.google.maps.android.clustering.ClusterItem;
import app.geometry.Bounds;
import com.google.maps.android.geometry.Point;
import index.quadtree.QuadTreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;


public final class ClusterManager {
    public final ClusterStore store;
    /**
     * Keys are zoom levels. At most five cluster sets are kept, and the least recently used is
     * evicted first.
     */
    public final LruCache cache = new LruCache(5);
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public ClusterManager(ClusterStore store) {
        this.store = store;
    }

    public final boolean addItems(Collection items) {
        boolean changed = false;
        for (Object item : items) {
            SingleItemCluster cluster = new SingleItemCluster((ClusterItem) item);
            synchronized (store.index) {
                // add returns false for a duplicate, because SingleItemCluster equality follows
                // the wrapped item. A repeated item therefore never enters the tree and does not
                // count as a change.
                if (store.items.add(cluster)) {
                    QuadTreeNode index = store.index;
                    final Point point = cluster.point;
                    // A point outside the tree's bounds stays in the item set but can never be
                    // found by a range query.
                    if (index.getBounds().contains(point.x, point.y)) {
                        index.insert(point.x, point.y, cluster);
                    }
                    changed = true;
                }
            }
        }
        // Clears every zoom level, because any new item can change the clusters at all of them.
        if (changed) {
            lock.writeLock().lock();
            try {
                cache.evictAll();
            } finally {
                lock.writeLock().unlock();
            }
        }
        return changed;
    }

    public final Set getClusters(final int zoom) {
        lock.readLock().lock();
        final LruCache cache = this.cache;
        Set cached = (Set) cache.get(zoom);
        lock.readLock().unlock();
        if (cached == null) {
            // Reads the cache again under the write lock, because another thread may have filled
            // this zoom between releasing the read lock and taking the write lock.
            lock.writeLock().lock();
            cached = (Set) cache.get(zoom);
            if (cached == null) {
                // Square side in projected unit coordinates: maxClusterSize / 2^zoom / 256. At
                // zoom 10 that is 100 / 1024 / 256, about 0.00038, so the square shrinks by half
                // at each zoom step.
                final double clusterRadius = (double) store.maxClusterSize / Math.pow(2, (int) (float) zoom) / 256;// Tiles size
                final Set processedClusters = new HashSet();
                final Set clusters = new HashSet();
                final Map distanceToCandidate = new HashMap();
                final Map itemToCladCluster = new HashMap();
                synchronized (store.index) {
                    Iterator iterator = store.items.iterator();
                    while (iterator.hasNext()) {
                        SingleItemCluster cluster = (SingleItemCluster) iterator.next();
                        if (!processedClusters.contains(cluster)) {
                            Point centerPoint = cluster.point;
                            double min_x = centerPoint.x - clusterRadius / 2;
                            double max_x = centerPoint.x + clusterRadius / 2;
                            double min_y = centerPoint.y - clusterRadius / 2;
                            double max_y = centerPoint.y + clusterRadius / 2;
                            // Bounds takes minX, maxX, minY, maxY in that order, matching how
                            // ClusterStore builds the unit square.
                            Bounds bounds = new Bounds(min_x, max_x, min_y, max_y);
                            QuadTreeNode index = store.index;
                            ArrayList<SingleItemCluster> nearby = new ArrayList<>();
                            index.queryRange(bounds, nearby);
                            // The search finds the item itself when it is indexed, so a size of 1
                            // or less means it has no neighbours.
                            if (nearby.size() <= 1) {// No cluster to create, simply add cluster to display
                                clusters.add(cluster);
                                processedClusters.add(cluster);
                                // Recording 0 means a later candidate can take this item only if
                                // its seed sits at exactly the same point.
                                distanceToCandidate.put(cluster, 0.0);
                            } else {// Create a cluster and set its center
                                // The new cluster is centered on the seed item's position, not on
                                // the average position of its members.
                                StaticCluster candCluster = new StaticCluster(cluster.item.getPosition());
                                clusters.add(candCluster);
                                Iterator nearbyIterator = nearby.iterator();
                                while (nearbyIterator.hasNext()) {
                                    SingleItemCluster currClus = (SingleItemCluster) nearbyIterator.next();
                                    Double currDist = (Double) distanceToCandidate.get(currClus);
                                    Point point = currClus.point, center = cluster.point;
                                    double dx = point.x - center.x;
                                    double dy = point.y - center.y;
                                    // Squared distance from the seed in projected coordinates. No
                                    // square root is needed, because the value is only compared.
                                    double distanceSquared = (dy * dy + dx * dx);
                                    if (currDist != null) {
                                        // Keep the item in the nearer cluster it already belongs to
                                        if (currDist < distanceSquared) continue;
                                        StaticCluster previousCluster = (StaticCluster) itemToCladCluster.get(currClus);
                                        // The earlier cluster loses the item but stays in the
                                        // result set, even with fewer members.
                                        previousCluster.items.remove(currClus.item);
                                    }
                                    distanceToCandidate.put(currClus, distanceSquared);
                                    candCluster.items.add(currClus.item);
                                    itemToCladCluster.put(currClus, candCluster);
                                }
                                // Every neighbour is marked processed, including any that stayed
                                // with a nearer cluster, so none of them seeds a cluster of its
                                // own.
                                processedClusters.addAll(nearby);// Mark all nearby items as processed
                            }
                        }
                    }
                }
                // The caller receives the same set instance that is cached, so every caller for
                // this zoom shares it.
                cache.put(zoom, clusters);
                cached = clusters;
            }
            lock.writeLock().unlock();
        }
        return cached;
    }
}
