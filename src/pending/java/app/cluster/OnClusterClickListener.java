package app.cluster;

/**
 * Called on a cluster click with a ClusterItem, not a Cluster.
 */
public interface OnClusterClickListener {
    void onClusterClick(ClusterItem item);
}
