// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import android.webkit.WebChromeClient;

/** The chrome client of an ad's web view, which leaves full-screen video on onHideCustomView. */
public class AdVideoChromeHost extends WebChromeClient {
}
