/* Stand-in for the BlueStack (MNG "perf") ad engine: the listener of a banner, thumbnail or interstitial ad. */
package com.soltebex.sdk.perf.listener;

public interface MNGAdListener {
    void onAdLoaded(MNGAd ad);

    void onError(MNGAd ad, Exception exception);

    void notfiyAdCompleted(MNGAd ad);

    void onAdClicked(MNGAd ad);

    void onAdShown();

    void onAdShownVpaid();
}
