// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** The MRAID bridge of an ad web view, told when the ad's page has loaded (in its starting placement). */
public class MraidController {
    public void onPageFinished(AdWebView view, String placement) {
    }
}
