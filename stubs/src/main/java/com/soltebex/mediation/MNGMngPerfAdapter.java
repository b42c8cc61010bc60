/* Stand-in for the BlueStack engine: its mediation adapter over the MNG "perf" ads, which hears their load, click and display events. The
 * engine is not served, so no adapter is made. */
package com.soltebex.mediation;

import com.soltebex.sdk.perf.listener.MNGInterstitialAdListener;

public abstract class MNGMngPerfAdapter implements MNGInterstitialAdListener {
    // The rewarded-video events its listener (app.adapter2.AdapterHub) hands on; no rewarded video loads, so they do nothing.
    public void rewardedVideoAppeared() {
    }

    public void rewardedVideoClicked() {
    }

    public void rewardedVideoClosed() {
    }

    public void rewardedVideoError(Exception exception) {
    }

    public void rewardedVideoEarned(com.soltebex.models.MAdvertiseVideoReward reward) {
    }
}
