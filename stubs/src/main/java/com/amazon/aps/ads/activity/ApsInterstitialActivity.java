package com.amazon.aps.ads.activity;

import android.app.Activity;

/**
 * Stand-in for the Amazon Publisher Services SDK's interstitial screen (not served by Maven Central): only the step
 * that app.adapter.CallbackAdapter calls when the ad's close button changes. No interstitial is ever shown (no fill).
 */
public class ApsInterstitialActivity extends Activity {
    public static void a(ApsInterstitialActivity activity) {
    }

    /** The screen's own posted step (app.dispatch2.DispatchTask kind 11); no interstitial is shown, so none. */
    public static void b(ApsInterstitialActivity activity) {
    }
}
