package com.soltebex.sdk.perf.util;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The engine's WebChromeClient, built with a role number. Role 1 (the in-app browser, whose window
 * asks for FEATURE_PROGRESS) shows the page's load progress in its activity's progress bar; other
 * roles keep WebChromeClient's default handling.
 */
public final class AdWebChromeClient extends WebChromeClient {
    public static final int IN_APP_BROWSER = 1;

    public final int kind;

    public AdWebChromeClient(int kind) {
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Context context = view.getContext();
        if (kind == IN_APP_BROWSER && context instanceof Activity) {
            // The window progress bar runs from 0 to 10000.
            ((Activity) context).setProgress(newProgress * 100);
        }
        super.onProgressChanged(view, newProgress);
    }
}
