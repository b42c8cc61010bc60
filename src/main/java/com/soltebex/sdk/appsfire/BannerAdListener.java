package com.soltebex.sdk.appsfire;

import com.soltebex.mediation.AppsFireAdapter;
import com.soltebex.sdk.appsfire.listener.AdEventListener;

/**
 * Hears the session that shows an appsfire banner's ad (the session listener lj.c_2 kind 24, in no file; the banner's
 * native ad is heard by app.adapter2.AdapterHub kind 24, which sets this on each new session). Once the session's
 * view is ready it is added to the banner and the adapter is told the banner loaded; clicks go to the adapter.
 */
public final class BannerAdListener implements AdEventListener {
    private final AppsfireBannerView banner;

    public BannerAdListener(AppsfireBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onAdLoaded2() {
    }

    @Override
    public void onAdReady() {
        AdSession2 session = banner.displayable;
        if (session != null && session.adView != null) {
            banner.addView(session.adView);
        }
        if (banner.listener != null) {
            ((AppsFireAdapter) banner.listener).notifyBannerLoaded();
        }
    }

    @Override
    public void onAdClicked() {
        if (banner.listener != null) {
            ((AppsFireAdapter) banner.listener).onAdClicked();
        }
    }
}
