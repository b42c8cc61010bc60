package com.soltebex.sdk.appsfire;

import com.soltebex.SolteBexAdapter;
import com.soltebex.mediation.AppsFireAdapter;
import com.soltebex.sdk.appsfire.listener.AdEventListener;
import com.soltebex.sdk.listener.MNGNativeAdListener;
import com.soltebex.sdk.nativead.MNGNativeAd;
import com.soltebex.util.MNGDebugLog;

/**
 * Hears an appsfire banner's native ad (AdapterHub kind 24, written out here while that hub waits) and the session
 * that shows it (the session listener lj.c_2 kind 24, in no file). A loaded ad replaces the banner's earlier session
 * and ad with a new session; once the session's view is ready it is added to the banner and the adapter is told the
 * banner loaded. Failures and clicks go to the adapter.
 */
public final class BannerAdListener implements MNGNativeAdListener, AdEventListener {
    private final AppsfireBannerView banner;

    public BannerAdListener(AppsfireBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onAdLoaded(MNGNativeAd ad) {
        AdSession2 currentSession = banner.displayable;
        if (currentSession != null) {
            banner.removeView(currentSession.adView);
            banner.displayable.release();
            banner.displayable = null;
        }
        MNGSashimiAdDisplayable previousAd = banner.currentAd;
        if (previousAd != null) {
            previousAd.destroy();
            banner.currentAd = null;
        }
        MNGSashimiAdDisplayable displayable = banner.nextAd;
        AdSession2 previousSession = displayable.adCallbackHolder;
        if (previousSession != null) {
            previousSession.release();
        }
        AdSession2 session = new AdSession2(displayable.context, displayable, banner.adSize, 2);
        displayable.adCallbackHolder = session;
        banner.displayable = session;
        session.listener = this;
        // A view that was ready before this listener was set is reported now, once.
        if (session.readyPending) {
            session.readyPending = false;
            onAdReady();
        }
    }

    @Override
    public void onError(MNGNativeAd ad, Exception e) {
        if (banner.listener != null) {
            SolteBexAdapter adapter = (AppsFireAdapter) banner.listener;
            MNGDebugLog.d("b", "Banner Did Fail From AppsFire: " + e.getMessage());
            adapter.bannerDidFail(e);
        }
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
