package com.google.android.gms.ads;

/**
 * Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK (play-services-ads is not available
 * to this build). Nothing is ever requested through it; the older interstitial screen builds one with its Builder.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
