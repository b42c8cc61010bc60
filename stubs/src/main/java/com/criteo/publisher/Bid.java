package com.criteo.publisher;

/**
 * Stand-in for the Criteo publisher SDK (not served by Maven Central): a bid. The stand-in SDK never makes one
 * (every bid request answers no fill).
 */
public final class Bid {
    private Bid() {}
}
