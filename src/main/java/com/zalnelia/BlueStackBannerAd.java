/*
 * Wraps an already-created banner View so the Google mediation layer can fetch it through getView;
 * the final field means the view is never replaced.
 */
package com.zalnelia;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationBannerAd;

public final class BlueStackBannerAd implements MediationBannerAd {
    public final View a;


    public BlueStackBannerAd(View mAdView) {
        this.a = mAdView;
    }

    @Override
    public View getView() {
        return this.a;
    }
}
