/* Stand-in for the BlueStack (MNG "perf") ad engine: the listener of an infeed ad. */
package com.soltebex.sdk.perf.listener;

public interface MNGInfeedListener {
    void onInfeedLoaded(MNGAd ad);

    void onInfeedClicked(MNGAd ad);

    void onInfeedError(MNGAd ad, Exception exception);

    void onInfeedFailed(MNGAd ad, Exception exception);
}
