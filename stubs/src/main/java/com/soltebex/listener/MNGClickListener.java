/* Stand-in for the BlueStack SDK's ad click listener (the SDK is not served). */
package com.soltebex.listener;

public interface MNGClickListener {
    void onAdClicked();
}
