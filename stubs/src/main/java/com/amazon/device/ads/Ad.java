package com.amazon.device.ads;

/**
 * Stand-in for com.amazon.device.ads.Ad of the Amazon ads SDK (not served by Maven Central):
 * only the member the app calls. No ad is ever fetched.
 */
public interface Ad {
    /** Load timeout in milliseconds. */
    void setTimeout(int timeoutMillis);
}
