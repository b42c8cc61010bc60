/* Stand-in for the BlueStack (MNG "perf") ad engine: the Open Measurement viewability manager. The OM SDK is not served, so no view is measured
 * and the ad HTML is returned unchanged. */
package com.soltebex.sdk.perf.viewability;

import android.view.View;
import android.webkit.WebView;

public class ViewabilityManager {
    private static final ViewabilityManager INSTANCE = new ViewabilityManager();

    public static ViewabilityManager getInstance() {
        return INSTANCE;
    }

    public void trackView(View view) {
    }

    public void unregisterView(View view) {
    }

    public void detach(WebView webView) {
    }

    public String injectScripts(WebView webView, String html, String omScript, String verificationScriptUrl, Object extra) {
        return html;
    }
}
