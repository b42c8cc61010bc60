// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import android.content.Context;
import android.webkit.WebView;

import com.appnexus.opensdk.AdView;

/** The web view that plays a video ad for its ad view. The stand-in SDK serves no ad, so none is made. */
public class AdViewHost extends WebView {
    public AdView adView;

    public AdViewHost(Context context) {
        super(context);
    }

    public static void destroyView(AdViewHost host) {
        host.destroy();
    }

    public void injectJavaScript(String url) {
        loadUrl(url);
    }
}
