/* Stand-in for the BlueStack (MNG "perf") ad engine: the listener a native ad reports its load to. The engine is not
 * served, so no native ad ever loads. */
package com.soltebex.sdk.listener;

import com.soltebex.sdk.nativead.MNGNativeAd;

public interface MNGNativeAdListener {
    void onAdLoaded(MNGNativeAd nativeAd);

    void onError(MNGNativeAd nativeAd, Exception exception);

    default void onAdClicked(MNGNativeAd nativeAd) {
    }
}
