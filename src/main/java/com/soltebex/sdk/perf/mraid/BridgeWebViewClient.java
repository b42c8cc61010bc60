package com.soltebex.sdk.perf.mraid;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltebex.sdk.perf.view.MNGInAppWebView;

import java.net.URISyntaxException;

/**
 * The engine's WebViewClient, built with its owner and a role number (the callers pass 1 for a
 * companion web view, 2 for the in-app browser, 3 for an ad web view). Only the in-app browser role
 * (2) is written so far: web links stay in the browser, any other scheme is handed to the app that
 * handles it (the browser then closes on stop), and an unhandled intent link falls back to its
 * S.browser_fallback_url. Other roles keep WebViewClient's default handling.
 */
public final class BridgeWebViewClient extends WebViewClient {
    public static final int IN_APP_BROWSER = 2;

    public final Object owner;
    public final int kind;

    public BridgeWebViewClient(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (kind != IN_APP_BROWSER || url == null) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        MNGInAppWebView browser = (MNGInAppWebView) owner;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            MNGInAppWebView.setLastUrl(browser, url);
            return false;
        }
        try {
            Intent intent = url.startsWith("intent:")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (url.startsWith("intent:")) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            }
            browser.startActivity(intent);
            MNGInAppWebView.requestFinish(browser);
        } catch (ActivityNotFoundException | URISyntaxException e) {
            MNGInAppWebView.setExceptionUrl(browser, url);
            if (!MNGInAppWebView.tryLoadFallbackUrl(browser, url, view)
                    && MNGInAppWebView.getLastUrl(browser) == null) {
                // Nothing was ever shown: there is no page to stay on.
                ((Activity) browser).finish();
            }
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (kind == IN_APP_BROWSER && failingUrl != null) {
            MNGInAppWebView browser = (MNGInAppWebView) owner;
            String lastUrl = MNGInAppWebView.getLastUrl(browser);
            // A link that no app could open comes back to the last page shown.
            if (failingUrl.equals(MNGInAppWebView.getExceptionUrl(browser)) && lastUrl != null) {
                view.loadUrl(lastUrl);
                return;
            }
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
