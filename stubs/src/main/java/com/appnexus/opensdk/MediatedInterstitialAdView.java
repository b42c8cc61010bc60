/* Stand-in for the AppNexus (Xandr) Mobile SDK mediation API: a mediated interstitial adapter. */
package com.appnexus.opensdk;

import android.app.Activity;

public interface MediatedInterstitialAdView extends MediatedAdView {
    void requestAd(MediatedInterstitialAdViewController controller, Activity activity, String parameter, String uid,
            TargetingParameters targetingParameters);

    void show();

    boolean isReady();
}
