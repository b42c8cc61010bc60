/*
 * Wraps one ClusterItem as a cluster of size one and precomputes its Web Mercator point in the
 * unit square. ClusterManager uses that point for the quadtree and for distance checks. Equality
 * and hash follow the wrapped item, so wrappers of equal items collapse to one entry in a set.
 */
package app.mapcluster;

import com.google.android.gms.maps.model.LatLng;
import app.cluster.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.geometry.Point;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public final class SingleItemCluster implements Cluster {
    public final ClusterItem item;
    public final Set items;// Just an unmodifiable wrapper of item
    public final LatLng position;
    public final Point point;

    public SingleItemCluster(ClusterItem item) {
        this.item = item;
        position = item.getPosition();
        // Maps longitude from -180..180 to x from 0..1; for example, 90 degrees gives 0.75.
        double x = position.longitude / 360.0 + 0.5;
        double sinLatitude = Math.sin(Math.toRadians(position.latitude));
        // Latitude 0 gives y = 0.5, and y falls toward 0 going north. At the poles sinLatitude is
        // ±1, and y becomes infinite.
        double y = Math.log((1.0 + sinLatitude) / (1.0 - sinLatitude)) * 0.5 / (-2.0 * Math.PI) + 0.5;// Apply Mercator projection
        point = new Point(1.0 * x, 1.0 * y);
        this.items = Collections.singleton(item);
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public Collection getItems() {
        return items;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SingleItemCluster)) return false;
        return ((SingleItemCluster) other).item.equals(item);
    }

    @Override
    public int hashCode() {
        return item.hashCode();
    }
}
