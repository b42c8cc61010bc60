/*
 * Hosts an ad's markup in one AdWebView that either fills this frame or has a fixed size inside
 * it. Each constructor stores the response, listener and tracker, then calls showContent.
 * showContent creates and adds the web view, then loads either the content URL directly or HTML
 * with viewability scripts injected against the response's base URL. Load failures go to the error
 * listener. destroy detaches viewability, posts a delayed main-thread task and removes this view
 * from its parent.
 */
package com.soltebex.sdk.perf.view;

import app.dispatch2.DispatchTask;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.soltebex.sdk.perf.infeed.InfeedCallback;
import com.soltebex.sdk.perf.util.DisplayUtils;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.util.AdFormat2;
import com.soltebex.sdk.perf.viewability.ViewabilityManager;
import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.ViewabilityTracker;
import com.soltebex.sdk.perf.vast.OmidUtils;


public final class AdContentView extends FrameLayout {
    /**
     * May be null, in which case failures are dropped. The infeed constructor stores its
     * InfeedCallback here.
     */
    public final AdViewEventListener errorListener;
    public final ViewabilityTracker viewabilityTracker;
    public final MNGRequestAdResponse response;
    public final Boolean templateSnapshot;
    /**
     * Controls the extra template step in showContent. Only the six-argument constructor sets it
     * to true, and it does so before calling showContent.
     */
    public Boolean useTemplate;
    public final String tag;
    public AdWebView webView;

    /**
     * The web view is created and added before the try block, so it stays in the layout even when
     * loading fails.
     */
    public final void showContent(Context context, int width, int height) {
        this.webView = new AdWebView(this.getContext(), this, this.viewabilityTracker);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // The frame is filled only when both sizes are 0. A pair such as 320 by 0 is used exactly
        // and gives a zero-height view.
        if (width == 0 && height == 0) {
            this.addView(this.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            this.addView(this.webView, new FrameLayout.LayoutParams(width, height));
        }

        try {
            String html;
            // The URL branch needs a non-IMAGE format and a non-empty content URL. IMAGE ads, and
            // ads without a content URL, use getContent below.
            if (this.response.getFormat() != AdFormat2.IMAGE && this.response.getContentUrl() != null && !"".equals(this.response.getContentUrl())) {
                // Inline HTML gets scripts injected and is loaded as data. Without inline HTML,
                // the content URL is loaded as-is and nothing is injected.
                if (this.response.getHtmlContent() != null && !this.response.getHtmlContent().isEmpty()) {
                    html = this.response.getHtmlContent();
                    html = ViewabilityManager.getInstance().injectScripts(this.webView, html, OmidUtils.readScript(context, this.response.getOmScript()), this.response.getOMVerificationScriptURL(), this.response.getContentUrl());
                    if (this.useTemplate) {
                        html = com.bumptech.glide.e_2.j(html, com.bumptech.glide.e_2.i(context, this.response.getTemplate()));
                    }

                    this.webView.loadDataWithBaseURL(this.response.getBaseUrl(), html, "text/html;charset=utf-8", "UTF-8", null);
                } else {
                    this.webView.loadUrl(this.response.getContentUrl());
                }
            } else {
                // getContent is used even when the content URL is null or empty, and that URL is
                // still passed to injectScripts.
                html = this.response.getContent();
                html = ViewabilityManager.getInstance().injectScripts(this.webView, html, OmidUtils.readScript(context, this.response.getOmScript()), this.response.getOMVerificationScriptURL(), this.response.getContentUrl());
                if (this.useTemplate) {
                    html = com.bumptech.glide.e_2.j(html, com.bumptech.glide.e_2.i(context, this.response.getTemplate()));
                }

                this.webView.loadDataWithBaseURL(this.response.getBaseUrl(), html, "text/html;charset=utf-8", "UTF-8", null);
            }

        } catch (Throwable throwable) {
            // Any Throwable is reported with one fixed message; the exception itself is not passed
            // on.
            AdViewEventListener listener = this.errorListener;
            if (listener != null) {
                listener.onError("Exception in show content");
            }

        }
    }

    /**
     * Logs only in debug mode. The ad id is prefixed so entries from several ads can be told
     * apart.
     */
    public final void logDebug(String message) {
        if (DisplayUtils.debugMode) {
            message = "AdId: " + this.response.getAdId() + ", " + message;
            Log.d(this.tag, message);
        }

    }

    public final void destroy() {
        if (this.webView != null) {
            // A failing detach is swallowed so the delayed task and the removal from the parent
            // still happen.
            try { ViewabilityManager.getInstance().detach(this.webView); } catch (Exception ignored) {}
            Handler handler = new Handler(Looper.getMainLooper());
            // The task runs on the main looper one second later, not immediately.
            handler.postDelayed(new DispatchTask(this, 21), 1000L); }

        // Detach and the delayed task need a web view, but this removal runs in every case. It
        // acts only when the parent is a ViewGroup.
        if (this.getParent() != null && this.getParent() instanceof ViewGroup) {
            ((ViewGroup)this.getParent()).removeView(this);
        }

    }

    /**
     * Every field that showContent reads is assigned before the call at the end of the
     * constructor.
     */
    public AdContentView(Context context, MNGRequestAdResponse response, ViewabilityTracker viewabilityTracker, AdViewEventListener errorListener, int width, int height) {
        super(context);
        this.useTemplate = false;
        this.tag = AdContentView.class.getSimpleName();
        this.errorListener = errorListener;
        this.viewabilityTracker = viewabilityTracker;
        this.response = response;
        // templateSnapshot captures useTemplate while it is still false; only after that does
        // useTemplate become true.
        this.templateSnapshot = this.useTemplate;
        this.useTemplate = true;
        this.showContent(context, width, height);
    }

    /**
     * Passes sizes 0 and 0, so the web view fills the frame, and the template step is skipped.
     */
    public AdContentView(Context context, MNGRequestAdResponse response, ViewabilityTracker viewabilityTracker, AdViewEventListener listener) {
        super(context);
        this.useTemplate = false;
        this.tag = AdContentView.class.getSimpleName();
        this.errorListener = listener;
        this.viewabilityTracker = viewabilityTracker;
        this.response = response;
        this.templateSnapshot = this.useTemplate;
        this.showContent(context, 0, 0);
    }

    /**
     * The callback doubles as the error listener, and the web view gets a null viewability
     * tracker.
     */
    public AdContentView(Context context, MNGRequestAdResponse response, InfeedCallback infeedCallback) {
        super(context);
        this.useTemplate = false;
        this.tag = AdContentView.class.getSimpleName();
        this.errorListener = infeedCallback;
        this.viewabilityTracker = null;
        this.response = response;
        this.templateSnapshot = this.useTemplate;
        this.showContent(context, 0, 0);
    }
}
