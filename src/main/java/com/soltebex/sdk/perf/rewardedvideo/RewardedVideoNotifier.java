/*
 * Runnable that reports one rewarded video event to the owner's listener: type 0 calls
 * onRewardedVideoLoaded and any other type calls onRewardedVideoAppeared.
 */
package com.soltebex.sdk.perf.rewardedvideo;

import com.soltebex.listener.MAdvertiseRewardedVideoListener;

public final class RewardedVideoNotifier implements Runnable {
    public final RewardedVideoAd owner;
    public final int type;

    public RewardedVideoNotifier(RewardedVideoAd owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // The listener is read when run executes, not when the runnable is built, so the
                // call is skipped once destroy has cleared it.
                MAdvertiseRewardedVideoListener listener = owner.listener;
                if (listener != null) {
                    listener.onRewardedVideoLoaded();
                }
                break;
            default:
                MAdvertiseRewardedVideoListener appearedListener = owner.listener;
                if (appearedListener != null ) {
                    appearedListener.onRewardedVideoAppeared();
                }
                break;
        }
    }
}
