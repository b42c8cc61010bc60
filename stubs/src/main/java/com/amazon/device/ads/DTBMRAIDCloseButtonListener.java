package com.amazon.device.ads;

/** Stand-in for the Amazon Publisher Services SDK's MRAID close-button listener (not served by Maven Central). */
public interface DTBMRAIDCloseButtonListener {
    void useCustomButtonUpdated();
}
