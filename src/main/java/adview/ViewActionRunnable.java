/*
 * Performs one of five actions on an AdWebView, picked by action. Action 0 unregisters the native
 * ad response stored under native_tag. Actions 1 and 2 both store the result of d_2.x in
 * CacheHolder.cacheEntry, and 3 destroys the view with error reporting. Any other value is a
 * visibility loop that reposts itself on the view's handler every refreshDelay until finished is
 * true. ActionCallback restarts this loop after a page's first load by clearing finished and
 * reposting the checker.
 */
package adview;

import android.os.Handler;
import android.view.View;

import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.R;

import com.bumptech.glide.d_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import tracking.ViewTracker;
import adlog.AdLogger;

public final class ViewActionRunnable implements Runnable {

    public final int action;
    public final AdWebView view;


    public ViewActionRunnable(AdWebView view, int action){
        this.action = action;
        this.view = view;
    }


    @Override
    public void run() {

        switch(this.action) {
            case 0: {
                WeakReference wr = (WeakReference) this.view.getTag(R.string.native_tag);
                // The tag holds a WeakReference to the response. If the response has already been
                // collected, only the tag is cleared.
                if (this.view.getTag(R.string.native_tag) != null) {

                    NativeAdResponse response = (NativeAdResponse)wr.get();
                    if (response != null) {
                        AdLogger.debug("OPENSDK-NATIVE", "Unregister native ad response, assets will be destroyed.");
                        // The response must be a NativeAdView, or this cast throws a
                        // ClassCastException.
                        NativeAdView nativeAdView = (NativeAdView) response;
                        View registeredView = nativeAdView.registeredView;
                        if (registeredView != null) {
                            registeredView.setOnClickListener(null);
                        }
                        DestroyTask destroyTask = nativeAdView.destroyTask;
                        Handler handler = nativeAdView.handler;
                        ViewTracker tracker = nativeAdView.tracker;
                        if (tracker != null) {
                            tracker.release();
                        }
                        if (handler != null) {
                            // Pending copies of destroyTask and pendingRunnable are dropped before
                            // destroyTask is posted, so exactly one destroy stays queued.
                            handler.removeCallbacks(destroyTask);
                            handler.removeCallbacks(nativeAdView.pendingRunnable);
                            handler.post(destroyTask);
                        }
                    }
                    // The tag is cleared whenever it was set, so a second run of action 0 does
                    // nothing.
                    this.view.setTag(R.string.native_tag, null);
                }

            } break;

            case 1: CacheHolder.cacheEntry = d_2.x(0, null, this.view.adView.N);
                break;
            case 2:{
                CacheHolder.cacheEntry = d_2.x(0, null, this.view.adView.N);

            } break;
            case 3:{

                try {
                    AdWebView.destroyView(this.view);
                } catch (IllegalArgumentException destroyError) {
                    WeakReference contextRef = AdLogger.contextReference;
                    AdLogger.error("OPENSDK", AdLogger.getString(R.string.apn_webview_failed_to_destroy), destroyError);
                    if (d_2.d) {
                        HashMap params = new HashMap();
                        try {
                            StackTraceElement[] stackTrace = destroyError.getStackTrace();
                            if (stackTrace != null && stackTrace.length > 0) {
                                params.put("message", destroyError.getMessage());
                                params.put("stacktrace", stackTrace[0].toString());
                            }
                            this.view.adView.b(params, 5);
                        } catch (Exception ignored) {
                        }
                    }
                }
            } break;

            default: {
                // Repeats the visibility check until the view is finished.
                if (!this.view.finished) {
                    this.view.checkVisibility();
                    // Setting finished to true stops the loop after the current pass, because
                    // nothing is removed from the handler; the runnable simply stops rescheduling
                    // itself.
                    this.view.handler.postDelayed(this, this.view.refreshDelay);
                }

            } break;
        }

    }
}
