package com.google.android.gms.ads;

/**
 * Stand-in for com.google.android.gms.ads.AdLoadCallback of the Google Mobile Ads SDK
 * (play-services-ads is not available to this build). Nothing is fetched: every load reports "no fill" to its callback.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
