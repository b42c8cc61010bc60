// Stand-in for the Google Mobile Ads SDK's mediation API (play-services-ads is not served at a usable version): only the
// members the BlueStack mediation adapter (com.zalnelia) calls. Nothing in the build hands an ad request to an adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

/**
 * A loaded mediated rewarded ad, shown on request.
 */
public interface MediationRewardedAd {
    void showAd(Context context);
}
