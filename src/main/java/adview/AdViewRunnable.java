/*
 * Runs one of three actions on an AdViewHost, chosen by action. Action 0 stores the result of
 * d_2.x in CacheHolder.cacheEntry, 1 destroys the host's view, and any other value asks the page
 * to resize its player through injected JavaScript.
 */
package adview;

import com.appnexus.opensdk.R;

import com.bumptech.glide.d_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import adlog.AdLogger;

public final class AdViewRunnable implements Runnable {

    public final int action;
    public final AdViewHost owner;

    public AdViewRunnable(AdViewHost owner, int action){
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch(this.action) {
            case 0: CacheHolder.cacheEntry = d_2.x(0, null, this.owner.adView.N); return;
            case 1:{
                try {
                    AdViewHost.destroyView(this.owner);
                } catch (IllegalArgumentException destroyError) {
                    WeakReference contextRef = AdLogger.contextReference;
                    AdLogger.error("OPENSDK", AdLogger.getString(R.string.apn_webview_failed_to_destroy), destroyError);
                    if (d_2.d) {
                        HashMap params = new HashMap();
                        try {
                            StackTraceElement[] stackTrace = destroyError.getStackTrace();
                            // With an empty stack trace the map stays empty but is still passed to
                            // adView.b.
                            if (stackTrace != null && stackTrace.length > 0) {
                                params.put("message", destroyError.getMessage());
                                params.put("stacktrace", stackTrace[0].toString());
                            }
                            this.owner.adView.b(params, 5);
                        } catch (Exception ignored) {
                        }
                    }
                }
            } return;
            default: this.owner.injectJavaScript("javascript:window.resizePlayer()"); return;
        }

    }
}
