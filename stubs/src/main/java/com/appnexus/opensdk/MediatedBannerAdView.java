/* Stand-in for the AppNexus (Xandr) Mobile SDK mediation API: a mediated banner adapter. */
package com.appnexus.opensdk;

import android.app.Activity;
import android.view.View;

public interface MediatedBannerAdView extends MediatedAdView {
    View requestAd(MediatedBannerAdViewController controller, Activity activity, String parameter, String uid, int width,
            int height, TargetingParameters targetingParameters);
}
