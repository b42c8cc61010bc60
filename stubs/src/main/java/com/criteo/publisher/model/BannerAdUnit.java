package com.criteo.publisher.model;

/** Stand-in for the Criteo publisher SDK (not served by Maven Central): a banner ad unit of a size. */
public final class BannerAdUnit extends AdUnit {
    public BannerAdUnit(String adUnitId, AdSize size) {
        super(adUnitId);
    }
}
