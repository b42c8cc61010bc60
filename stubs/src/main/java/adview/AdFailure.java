// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** A failed ad request: the reason app.ui.TaskRunnable (kind 25) reports in the request's failure event. */
public class AdFailure {
    public final String reason;

    public AdFailure(String reason) {
        this.reason = reason;
    }
}
