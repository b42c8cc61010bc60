/* Stand-in for the BlueStack (MNG "perf") ad engine: the web view that shows a VAST companion ad. */
package com.soltebex.sdk.perf.vast;

import android.content.Context;
import android.webkit.WebView;

import com.soltebex.sdk.perf.vast.util.MNGCompanionAdConfiguration;

public class CompanionWebView extends WebView {
    public OmidUtils omidUtils;
    public MNGCompanionAdConfiguration config;
    /** Whether the companion page finished loading; never, as no companion is served. */
    public boolean loaded;

    public CompanionWebView(Context context) {
        super(context);
    }
}
