package com.google.ads.mediation.admob;

/**
 * Stand-in for com.google.ads.mediation.admob.AdMobAdapter of the Google Mobile Ads SDK
 * (play-services-ads is not available to this build). Nothing is fetched: every load reports "no fill" to its callback.
 * The app only uses the class as the key of its network extras bundle.
 */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
