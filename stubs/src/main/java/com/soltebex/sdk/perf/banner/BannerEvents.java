// Stand-in for the BlueStack ad engine's com.soltebex.sdk.perf.banner.BannerEvents, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package com.soltebex.sdk.perf.banner;

import com.soltebex.sdk.perf.base.AdManagerListener;
import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.listener.MNGAdListener;
import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.ViewabilityTracker;

import prefs.AdIdTracker;

/**
 * The listener a banner's content view reports to (kind 27 of the R8-merged listener hubs of the first commit): a
 * load or a click is posted to the banner's own listener through AdListenerNotifier (the click trackers fire at
 * once), an error reaches it on the banner's handler, and a tracked impression is sent to the ad server with the ad
 * id kept for the next banner request.
 */
public final class BannerEvents implements MNGAdListener, AdManagerListener {
    public final BannerAdView2 banner;
    public final int kind;

    public BannerEvents(BannerAdView2 banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    private void post(Runnable task) {
        if (banner.handler != null) {
            banner.handler.post(task);
        } else {
            banner.post(task);
        }
    }

    @Override
    public void onAdLoaded(MNGAd ad) {
        post(new AdListenerNotifier(banner, 0));
    }

    @Override
    public void onAdClicked(MNGAd ad) {
        post(new AdListenerNotifier(banner, 1));
        if (banner.adResponse != null) {
            banner.adResponse.callClickTrackers();
        }
    }

    @Override
    public void onError(MNGAd ad, Exception exception) {
        post(() -> {
            MNGAdListener listener = banner.getAdListener();
            if (listener != null) {
                listener.onError(banner, exception);
            }
        });
    }

    @Override
    public void notfiyAdCompleted(MNGAd ad) {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdShownVpaid() {
    }

    @Override
    public void onImpressionTracked(ViewabilityTracker tracker) {
        if (banner.adResponse == null) {
            return;
        }
        banner.adResponse.callAdImpressionUrl();
        if (tracker != null) {
            tracker.scheduleTimeout(banner.adResponse.getMaxViewabilityTime());
        }
        new AdIdTracker(banner.getContext()).save(banner.adResponse.getAdId(), "banner_ad_id");
    }
}
