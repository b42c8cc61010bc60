package com.google.android.gms.ads;

/**
 * Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK
 * (play-services-ads is not available to this build). Nothing is fetched: every load reports "no fill" to its callback.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** The older SDK's failure callback (an error code), which the older InterstitialAd calls. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The older SDK's callback when a click leaves the app. */
    public void onAdLeftApplication() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
