package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for com.google.ads.interactivemedia.v3.api.AdPodInfo of the Google IMA SDK
 * (interactivemedia is not available to this build): where an ad sits in its pod. No ad is ever
 * fetched by the stand-ins, so the app never receives one.
 */
public interface AdPodInfo {
    int getTotalAds();

    int getAdPosition();
}
