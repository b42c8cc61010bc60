// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** A native ad's impression count; updateImpressions reports a new count (no ad is served here, so none is counted). */
public class WindInfo {
    public int impressions;

    public static void updateImpressions(WindInfo info) {
    }
}
