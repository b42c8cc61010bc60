package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback of the
 * Google Mobile Ads SDK (play-services-ads is not available to this build). Nothing is fetched: every load reports "no fill" to its callback.
 */
public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
