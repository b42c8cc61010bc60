package app.cluster;

/**
 * Called with the ClusterItem the user selected.
 */
public interface OnClusterItemSelectListener {
    void onClusterItemSelect(ClusterItem item);
}
