// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** The listener that a native ad's click listener holds: the SDK holder it reports to. */
public class AdSdkBridge {
    public Object holder;
    /** The ad view whose clicks it reports (app.ui.TaskRunnable kind 23). */
    public com.appnexus.opensdk.AdView adView;
}
