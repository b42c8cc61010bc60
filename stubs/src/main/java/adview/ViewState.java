// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK switches over and no file holds (the AppNexus SDK is
// served by no registry): the MRAID view states (MRAID spec), in the spec's order.
package adview;

public enum ViewState {
    LOADING,
    DEFAULT,
    EXPANDED,
    RESIZED,
    HIDDEN
}
