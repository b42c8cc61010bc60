// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adclick;

/** Holds the listener (an adview.AdSdkBridge) that a native ad's clicks are reported to. */
public class AdClickListenerHolder {
    public Object listener;
}
