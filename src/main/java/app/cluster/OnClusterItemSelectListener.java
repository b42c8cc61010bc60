/*
 * Single-method callback taking a ClusterItem, which MapClusterManager copies onto each renderer
 * it installs.
 */
package app.cluster;

import com.google.maps.android.clustering.ClusterItem;

public interface OnClusterItemSelectListener {
    void onClusterItemSelect(ClusterItem item);
}
