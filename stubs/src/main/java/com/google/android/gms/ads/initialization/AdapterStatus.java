package com.google.android.gms.ads.initialization;

/**
 * Stand-in for com.google.android.gms.ads.initialization.AdapterStatus of the Google Mobile Ads
 * SDK (play-services-ads is not available to this build). Nothing is fetched: every load reports "no fill" to its callback.
 */
public interface AdapterStatus {
    enum State {
        NOT_READY,
        READY
    }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
