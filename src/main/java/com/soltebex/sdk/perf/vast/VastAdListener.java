/*
 * Callbacks through which a VAST ad reports clicks, completion, errors, display and start.
 */
package com.soltebex.sdk.perf.vast;

public interface VastAdListener {
    void onAdClicked();

    void onAdCompleted();

    void onAdError(Exception exc);

    void onAdShown();

    void onAdStarted();
}
