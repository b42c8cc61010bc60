/* Stand-in for the BlueStack (MNG "perf") ad engine: the interstitial listener, told when the interstitial is shown. */
package com.soltebex.sdk.perf.listener;

public interface MNGInterstitialAdListener extends MNGAdListener {
    void onInterstitialDisplayed(MNGAd ad);

    default void onInterstitialDismissed(MNGAd ad) {
    }
}
