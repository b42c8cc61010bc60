package com.criteo.publisher.model;

/** Stand-in for the Criteo publisher SDK (not served by Maven Central): an ad unit, by its id. */
public abstract class AdUnit {
    protected AdUnit(String adUnitId) {
    }
}
