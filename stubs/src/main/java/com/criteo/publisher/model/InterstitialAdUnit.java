package com.criteo.publisher.model;

/** Stand-in for the Criteo publisher SDK (not served by Maven Central): an interstitial ad unit. */
public final class InterstitialAdUnit extends AdUnit {
    public InterstitialAdUnit(String adUnitId) {
        super(adUnitId);
    }
}
