// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** Fires one tracking URL of an ad event (kind 1: a click). No ad is served, so there is nothing to track. */
public class AdEventTracker {
    public final String url;
    public final int kind;

    public AdEventTracker(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    public void execute() {
    }
}
