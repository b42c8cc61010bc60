/* Stand-in for the BlueStack SDK's banner refresh listener (the SDK is served by no registry): told whether a
 * banner's refresh succeeded. Nothing refreshes a banner here. */
package com.soltebex.listener;

public interface MNGRefreshListener {
    void onRefreshSucceed();

    void onRefreshFailed(Exception refreshException);
}
