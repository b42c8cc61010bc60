/*
 * Shared clustering state: an insertion-ordered set of single-item clusters and a depth-0 quadtree
 * over the unit square, the space that SingleItemCluster projects into. maxClusterSize scales the
 * cluster radius in ClusterManager.
 */
package app.mapcluster;

import app.geometry.Bounds;
import index.quadtree.QuadTreeNode;

import java.util.LinkedHashSet;


public final class ClusterStore {
    public final LinkedHashSet items;
    public final int maxClusterSize = 100;
    public final QuadTreeNode index;

    public ClusterStore() {
        items = new LinkedHashSet();
        index = new QuadTreeNode(new Bounds(0, 1, 0, 1), 0);
    }
}
