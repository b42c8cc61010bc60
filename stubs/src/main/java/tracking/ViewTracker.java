// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package tracking;

/** Tracks a native ad's view on screen; the stand-in tracks nothing. */
public class ViewTracker {
    public void release() {
    }
}
