/*
 * Builds the view that plays a VPAID ad from an ad response. It creates a VpaidWebView that holds
 * the response's content and puts an inner WebView inside it with a JavaScript interface. It then
 * posts a task that adds the play button. The web view gets an AdHost built from this view, and it
 * casts that host's delegate back to VpaidAdView to call closeAd or the ad listener. closeAd
 * finishes the hosting interstitial activity.
 */
package com.soltebex.sdk.perf.vpaid;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.soltebex.sdk.perf.interstitial.MNGInterstitialAdActivity;
import com.soltebex.sdk.perf.interstitial.AdHost;
import com.soltebex.sdk.perf.listener.MNGAdListener;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.util.DisplayUtils;

public final class VpaidAdView extends RelativeLayout {
    public final MNGAdListener listener;
    public final MNGRequestAdResponse response;
    public final AdHost interstitialAd;

    public VpaidAdView(Context context, MNGRequestAdResponse adResponse, AdHost interstitialAd, MNGAdListener listener) {
        super(context);
        this.response = adResponse;
        this.listener = listener;
        this.interstitialAd = interstitialAd;

        VpaidWebView webView = new VpaidWebView(context);

        // forwards the VPAID events of the web view back to this view
        final AdHost adViewHost = new AdHost(this, 5);
        new Handler(Looper.getMainLooper());

        final String xmlContent = this.response.getContentUrl();

        RequestQueueManager vpaidScript = new RequestQueueManager(webView);

        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setBackgroundColor(Color.BLACK);
        webView.interstitialHost = adViewHost;
        // The response's content URL string is handed over as the VAST XML contents.
        webView.setVastXMLContents((xmlContent));
        webView.setVPAIDAdStateListener(webView);

        Context wrappedContext = webView.getContext();
        webView.contentWebView = new WebView(wrappedContext);

        FrameLayout.LayoutParams webViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        webView.contentWebView.setLayoutParams(webViewLayoutParams);

        // Page scripts reach the RequestQueueManager under the name AndroidInterface.
        webView.contentWebView.addJavascriptInterface(vpaidScript, "AndroidInterface");
        DisplayUtils.configureWebView(webView.contentWebView, adViewHost);
        webView.addView(webView.contentWebView);
        // Posted so the play button is added from the WebView's message queue, on top of the inner
        // WebView that was added just before.
        webView.contentWebView.post(new VpaidPlayButtonTask(webView, 0));

        // Replaces the FrameLayout params set earlier with plain ViewGroup params before the web
        // view is added to this RelativeLayout.
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(webView);
    }

    public final void closeAd() {
        // When interstitialAd is null, closing does nothing. Otherwise its delegate must be an
        // MNGInterstitialAdActivity or the cast fails.
        if (interstitialAd != null) {
            ((MNGInterstitialAdActivity) interstitialAd.delegate).finish();
        }
    }
}
