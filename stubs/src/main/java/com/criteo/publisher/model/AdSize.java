package com.criteo.publisher.model;

/** Stand-in for the Criteo publisher SDK (not served by Maven Central): a banner size in dp. */
public final class AdSize {
    public AdSize(int width, int height) {
    }
}
