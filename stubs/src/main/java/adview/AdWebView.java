// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.appnexus.opensdk.AdView;

/**
 * The web view that shows an ad for its ad view and checks its visibility every refreshDelay ms until it is finished.
 * The stand-in SDK serves no ad, so none is made.
 */
public class AdWebView extends WebView {
    public AdView adView;
    public boolean finished;
    public Handler handler = new Handler(Looper.getMainLooper());
    public long refreshDelay;

    public AdWebView(Context context) {
        super(context);
    }

    public static void destroyView(AdWebView view) {
        view.destroy();
    }

    /** Checks whether the ad shows on screen: the stand-in tracks no viewability. */
    public void checkVisibility() {
    }
}
