/* Stand-in for the BlueStack (MNG "perf") ad engine: the listener of an ad content view's events; every event is optional. */
package com.soltebex.sdk.perf.view;

public interface AdViewEventListener {
    default void onAdFinished() {}
    default void onAdLoaded() {}
    default void onAdClicked() {}
    default void onAdShown() {}
    default void onAdError(String error) {}
    default void onAdFailed(String error) {}
    default void onAdException(Exception exception) {}
    default void onError(String error) {}
    default void onOpen() {}
    default void onPlayVideo() {}
    default void onExpand() {}
}
