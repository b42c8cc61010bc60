/* Stand-in for the older Smart AdServer display SDK: the full-screen interstitial view. Like its SASAdView base it
 * loads nothing and reports a failure (no fill). */
package com.smartadserver.android.library;

import android.content.Context;

import com.smartadserver.android.library.ui.SASAdView;

public class SASInterstitialView extends SASAdView {
    public SASInterstitialView(Context context) {
        super(context);
    }
}
