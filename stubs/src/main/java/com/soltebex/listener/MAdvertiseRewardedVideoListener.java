/* Stand-in for the BlueStack SDK's rewarded video listener. */
package com.soltebex.listener;

public interface MAdvertiseRewardedVideoListener {
    void onRewardedVideoLoaded();

    void onRewardedVideoAppeared();

    void onRewardedVideoError(Exception exception);

    default void onRewardedVideoClicked() {
    }

    default void onRewardedVideoClosed() {
    }

    default void onUserRewardEarned(com.soltebex.models.MAdvertiseVideoReward reward) {
    }
}
