/* Stand-in for the BlueStack (MNG "perf") ad engine: the hidden web view that loads an ad's impression. No ad is ever served, so it loads
 * nothing. */
package com.soltebex.sdk.perf.util;

import android.content.Context;
import android.webkit.WebView;

import com.soltebex.sdk.perf.request.MNGRequestAdResponse;

public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }

    /** Would load the response's impression into this view; the engine is not served. */
    public void loadImpression(MNGRequestAdResponse response) {
    }
}
