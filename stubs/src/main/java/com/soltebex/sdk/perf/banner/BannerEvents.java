// Stand-in for the BlueStack ad engine's com.soltebex.sdk.perf.banner.BannerEvents, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package com.soltebex.sdk.perf.banner;

import com.soltebex.sdk.perf.base.AdManagerListener;
import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.ViewabilityTracker;

import prefs.AdIdTracker;

/**
 * The manager listener a banner's content view reports to (its load,
 * click and error events go to app.adapter2.AdapterHub kind 27): a tracked impression is sent to the ad server with
 * the ad id kept for the next banner request.
 */
public final class BannerEvents implements AdManagerListener {
    public final BannerAdView2 banner;
    public final int kind;

    public BannerEvents(BannerAdView2 banner, int kind) {
        this.banner = banner;
        this.kind = kind;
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
