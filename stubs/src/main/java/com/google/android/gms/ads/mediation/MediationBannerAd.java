package com.google.android.gms.ads.mediation;

import android.view.View;

/**
 * Stand-in for com.google.android.gms.ads.mediation.MediationBannerAd of the Google Mobile Ads SDK
 * (play-services-ads is not available to this build): a loaded mediated banner hands its view to
 * the SDK. Only the member the app uses.
 */
public interface MediationBannerAd {
    View getView();
}
