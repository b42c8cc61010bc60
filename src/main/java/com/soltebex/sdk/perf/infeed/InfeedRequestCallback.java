/*
 * Receives the outcome of an ad request, and the impression of the displayed ad, for one banner. A
 * successful request stores the response on the banner and posts InfeedPostRunnable in mode 0 to
 * build the view; a failure posts InfeedErrorRunnable in mode 0. On impression it calls the
 * impression URL, schedules a viewability timeout, and loads the impression into a new AdWebView
 * on the handler. It then saves the ad id that the next request sends.
 */
package com.soltebex.sdk.perf.infeed;

import com.soltebex.sdk.perf.base.AdManagerListener;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.request.RequestListener;
import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.ViewabilityTracker;

import prefs.AdIdTracker;
import com.soltebex.sdk.perf.util.AdWebView;

public final class InfeedRequestCallback implements RequestListener, AdManagerListener {
    public final InfeedBannerView infeedView;

    public InfeedRequestCallback(InfeedBannerView infeedView) {
        this.infeedView = infeedView;
    }

    @Override
    public void onImpressionTracked(ViewabilityTracker viewabilityTracker) {
        this.infeedView.adResponse.callAdImpressionUrl();
        if (viewabilityTracker != null) {
            viewabilityTracker.scheduleTimeout(this.infeedView.adResponse.getMaxViewabilityTime());
        }
        this.infeedView.handler.post(() -> { infeedView.webView = new AdWebView(infeedView.getContext()); infeedView.webView.loadImpression(infeedView.adResponse); });
        // Saved under the same key that getInfeedRequest reads back when building the next
        // request.
        new AdIdTracker(this.infeedView.getContext()).save(this.infeedView.adResponse.getAdId(), "banner_ad_id");
    }

    @Override
    public void onTaskFailed(Exception exception) {
        this.infeedView.handler.post(new InfeedErrorRunnable(this.infeedView, exception, 0));
    }

    @Override
    public void onTaskSucceed(MNGRequestAdResponse mNGRequestAdResponse) {
        // Stored before posting, so the runnable, which runs later on the handler, finds it.
        this.infeedView.adResponse = mNGRequestAdResponse;
        this.infeedView.handler.post(new InfeedPostRunnable(this.infeedView, 0));
    }
}
