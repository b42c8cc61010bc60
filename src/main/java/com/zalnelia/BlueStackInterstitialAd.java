/*
 * Shows a loaded BlueStack interstitial for Google mediation. It uses the SolteBexFactory that
 * loadInterstitialAd stores in the f field of a shared BlueStackMediationListener holder.
 */
package com.zalnelia;

import android.content.Context;

import androidx.lifecycle.BlueStackMediationListener;

import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.soltebex.SolteBexFactory;

public final class BlueStackInterstitialAd implements MediationInterstitialAd {
    public final BlueStackMediationListener a;


    public BlueStackInterstitialAd(BlueStackMediationListener adHolder) {
        this.a = adHolder;
    }

    @Override
    public void showAd(Context context) {
        BlueStackMediationListener holder = this.a;
        // Only a ready interstitial is displayed and reported as opened; otherwise the call
        // returns without notifying anything.
        if (((SolteBexFactory) holder.f).isInterstitialReady()) {
            ((SolteBexFactory) holder.f).displayInterstitial();
            MediationInterstitialAdCallback mediationInterstitialAdCallback = (MediationInterstitialAdCallback) holder.c;
            // The callback read from the holder may be null; the interstitial is still displayed,
            // but onAdOpened is skipped.
            if (mediationInterstitialAdCallback != null) {
                mediationInterstitialAdCallback.onAdOpened();
            }
        }
    }
}
