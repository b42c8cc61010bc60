/* Stand-in for the BlueStack (MNG "perf") ad engine: the base WebView of the ad views. */
package com.soltebex.sdk.perf.base;

import android.content.Context;
import android.webkit.WebView;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }
}
