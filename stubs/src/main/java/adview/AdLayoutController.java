// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** Lays an ad's views out again; the stand-in SDK has none to lay out. */
public class AdLayoutController {
    public void updateLayout() {
    }
}
