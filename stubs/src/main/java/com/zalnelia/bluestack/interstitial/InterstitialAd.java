package com.zalnelia.bluestack.interstitial;

/**
 * Stand-in for the BlueStack SDK's interstitial (the tree holds the SDK's banner, not its interstitial; no registry
 * serves it): only the ad-click step that app.adapter.CallbackAdapter calls. No interstitial loads (no fill), so no
 * click reaches a listener.
 */
public class InterstitialAd {
    public static void a(InterstitialAd ad) {
    }
}
