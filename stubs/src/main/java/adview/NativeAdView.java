// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

import adclick.AdClickListenerHolder;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import java.util.ArrayList;

import tracking.ViewTracker;

/**
 * A native ad's view: its click trackers, click and fallback URLs, where a click opens (an OpenTarget) and the click
 * listener. The stand-in serves no ad, so none is ever shown; opening a URL fails.
 */
public class NativeAdView {
    /** The SDK's global listener of ad events (none unless the app sets one). */
    public static java.util.function.Consumer<AdClickAction> globalListener;
    public ArrayList<String> clickTrackers;
    public OpenTarget openTarget;
    public AdClickListenerHolder clickListener;
    public String clickUrl;
    public String fallbackUrl;
    /** The view the ad's clicks are registered on, and what unregistering it stops and destroys. */
    public View registeredView;
    public DestroyTask destroyTask;
    public Handler handler;
    public ViewTracker tracker;
    public Runnable pendingRunnable;
    /** Registration state (MultiTaskRunnable's registerView): whether a view is registered, the view, the visibility
     *  detector, the impression trackers, the measurement session pair and the ad's index. */
    public boolean registered;
    public java.lang.ref.WeakReference viewRef;
    public Object animationState;
    public ArrayList nativeAds;
    public common.ValuePair adConfig;
    public int index;

    /** Opens [url]: the stand-in has no browser to open it in, so it fails. */
    public boolean openUrl(Context context, String url) {
        return false;
    }
}
