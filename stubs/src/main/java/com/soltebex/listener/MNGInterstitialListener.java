/* Stand-in for the BlueStack SDK's interstitial listener (the SDK is not served): loaded, failed, shown, closed. */
package com.soltebex.listener;

public interface MNGInterstitialListener {
    void interstitialDidLoad();

    void interstitialDidFail(Exception exception);

    void interstitialDidShown();

    void interstitialDisappear();
}
