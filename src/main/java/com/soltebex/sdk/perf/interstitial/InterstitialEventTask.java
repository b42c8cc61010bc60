/*
 * A Runnable that tells the owning controller's mediation adapter about one event, chosen by the
 * kind given when the task is built. The adapter is read when run executes, not at construction,
 * so a task that runs after destroy has cleared it reports nothing.
 */
package com.soltebex.sdk.perf.interstitial;

import com.soltebex.sdk.perf.listener.MNGAdListener;
import com.soltebex.sdk.perf.listener.MNGInterstitialAdListener;

public final class InterstitialEventTask implements Runnable {
    public final int kind;
    public final InterstitialAdController owner;

    public InterstitialEventTask(InterstitialAdController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // kind 0 reports a loaded ad, any other kind a displayed interstitial
        switch (kind)
        {
            case 0:
                InterstitialAdController controller_0 = owner;
                MNGAdListener listener_1 = controller_0.mediationAdapter;
                if (listener_1 != null) {
                    listener_1.onAdLoaded(controller_0);
                }
                break;
            default:
                InterstitialAdController controller_1 = owner;
                // The same adapter object also serves as the interstitial listener, so both cases
                // notify one receiver.
                MNGInterstitialAdListener listener_2 = controller_1.mediationAdapter;
                if (listener_2 != null) {
                    listener_2.onInterstitialDisplayed(controller_1);
                }
                break;
        }
    }
}
