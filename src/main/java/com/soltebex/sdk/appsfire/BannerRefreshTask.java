package com.soltebex.sdk.appsfire;

import java.util.TimerTask;

/**
 * An appsfire banner's refresh (TimerTaskDispatcher kind 0, written out here while that file waits): displays the
 * banner again with the key it last displayed.
 */
public final class BannerRefreshTask extends TimerTask {
    private final AppsfireBannerView banner;

    public BannerRefreshTask(AppsfireBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.displayAd(banner.lastAdKey);
    }
}
