/* Stand-in for the BlueStack (MNG "perf") ad engine: the listener of an MRAID ad's events; every event is optional. */
package com.soltebex.sdk.perf.mraid;

public interface MraidListener {
    default void onAdCollapsed() {}
    default void onAdReady() {}
    default void onMraidClick() {}
    default void onMraidTap() {}
    default void onMraidInteraction() {}
    default void onMraidError(String error) {}
    default void onAdFinished() {}
    default void onOpen() {}
    default void onPlayVideo() {}
    default void onExpand() {}
    default void onAdLoaded() {}
    default void onAdClicked() {}
    default void onAdShown() {}
    default void onAdError(String error) {}
}
