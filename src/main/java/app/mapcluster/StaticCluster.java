/*
 * Cluster with a fixed center and an insertion-ordered set of members, which ClusterManager fills
 * and prunes while building a zoom level. getSize reports the current member count. equals and
 * hashCode compare the center and the members, so the hash changes whenever items are added or
 * removed.
 */
package app.mapcluster;

import com.google.android.gms.maps.model.LatLng;
import app.cluster.Cluster;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class StaticCluster implements Cluster {
    public final LatLng mCenter;
    public final LinkedHashSet items = new LinkedHashSet();

    public StaticCluster(LatLng center) {
        mCenter = center;
    }

    public LatLng getPosition() {
        return mCenter;
    }

    public Collection getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }

    public boolean equals(Object other) {
        return other instanceof StaticCluster && ((StaticCluster)other).mCenter.equals(mCenter) && ((StaticCluster)other).items.equals(items);
    }

    public int hashCode() {
        int hash = mCenter.hashCode();
        hash += items.hashCode();
        return hash;
    }

    public String toString() {
        return "StaticCluster{mCenter=" + mCenter + ", mItems.size=" + items.size() + '}';
    }
}
