package com.amazon.device.ads;

/**
 * Stand-in for the Amazon Publisher Services SDK (not served by Maven Central); nothing is fetched: every bid request reports a failure (no fill) to its callback.
 */
public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
