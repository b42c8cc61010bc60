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
    /** Whether the ad's page has loaded, whether the view is attached, and whether a visibility check waits for the page. */
    public boolean pageLoaded;
    public boolean attached;
    public boolean visibilityCheckPending;
    /** The visibility check (adview.ViewActionRunnable), the MRAID bridge and the placement the ad starts in. */
    public ViewActionRunnable visibilityChecker;
    public MraidController mraidController;
    public String mraidPlacement;

    public AdWebView(Context context) {
        super(context);
    }

    /** The view the ad shows in: this one. */
    public android.view.View getView() {
        return this;
    }

    public static void destroyView(AdWebView view) {
        view.destroy();
    }

    /** The ad's HTML as the view loads it: the SDK's MRAID scripts are not served, so it is left as it is. */
    public String processHtml(String html) {
        return html;
    }

    /** Checks whether the ad shows on screen: the stand-in tracks no viewability. */
    public void checkVisibility() {
    }
}
