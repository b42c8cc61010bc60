/*
 * Exposes a map cluster's items, map position and item count.
 */
package app.cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster {
    Collection getItems();

    LatLng getPosition();

    int getSize();
}
