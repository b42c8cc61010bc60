package app.mapcluster;

import app.geometry.Bounds;
import com.google.maps.android.quadtree.PointQuadTree;

import java.util.LinkedHashSet;

import app.render.BaseRequestHandler;

/**
 * Items keep insertion order. The quadtree covers the unit square that SingleItemCluster projects
 * into.
 */
public final class ClusterStore extends BaseRequestHandler {
    public final LinkedHashSet items;
    public final int maxClusterSize = 100;
    public final PointQuadTree index;

    public ClusterStore() {
        super(1);
        items = new LinkedHashSet();
        index = new PointQuadTree(new Bounds(0, 1, 0, 1), 0);
    }
}
