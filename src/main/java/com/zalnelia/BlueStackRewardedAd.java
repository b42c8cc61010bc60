/*
 * Shows a loaded BlueStack rewarded video for Google mediation. It uses the
 * MAdvertiseRewardedVideo that loadRewardedAd stores in the f field of a shared
 * BlueStackMediationListener holder. There are three outcomes: the video is ready and starts, it
 * is ready but showRewardedVideo returns false, or it is not ready. The first reports
 * onVideoStart; the other two report onAdFailedToShow with an AdError in the adapter's error
 * domain. Every report is skipped when the callback read from the holder is null.
 */
package com.zalnelia;

import android.content.Context;

import androidx.lifecycle.BlueStackMediationListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.soltebex.MAdvertiseRewardedVideo;

public final class BlueStackRewardedAd implements MediationRewardedAd {
    public final BlueStackMediationListener a;


    public BlueStackRewardedAd(BlueStackMediationListener adHolder) {
        this.a = adHolder;
    }

    @Override
    public void showAd(Context context) {
        BlueStackMediationListener holder = this.a;
        // If the video is not ready, onAdFailedToShow fires when a callback is present.
        if (((MAdvertiseRewardedVideo) holder.f).isRewardedVideoReady()) {
            // A false return from showRewardedVideo is handled like a video that is not ready,
            // with the same error as the outer branch.
            if (((MAdvertiseRewardedVideo) holder.f).showRewardedVideo()) {
                MediationRewardedAdCallback mediationRewardedAdCallback = (MediationRewardedAdCallback) holder.c;
                if (mediationRewardedAdCallback != null) {
                    mediationRewardedAdCallback.onVideoStart();
                    return;
                }
                return;
            }
            MediationRewardedAdCallback mediationRewardedAdCallback2 = (MediationRewardedAdCallback) holder.c;
            if (mediationRewardedAdCallback2 != null) {
                mediationRewardedAdCallback2.onAdFailedToShow(new AdError(3, "The rewarded video ad not available", GADBlueStackMediationAdapter.MADVERTISE_SDK_ERROR_DOMAIN));
            }
            return;
        }
        MediationRewardedAdCallback mediationRewardedAdCallback3 = (MediationRewardedAdCallback) holder.c;
        if (mediationRewardedAdCallback3 != null) {
            mediationRewardedAdCallback3.onAdFailedToShow(new AdError(3, "The rewarded video ad not available", GADBlueStackMediationAdapter.MADVERTISE_SDK_ERROR_DOMAIN));
        }
    }
}
