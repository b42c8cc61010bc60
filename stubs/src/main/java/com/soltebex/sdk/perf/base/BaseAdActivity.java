/* Stand-in for the BlueStack (MNG "perf") ad engine: the base of the full-screen ad activities. */
package com.soltebex.sdk.perf.base;

import android.app.Activity;
import android.view.View;

public abstract class BaseAdActivity extends Activity {
    /** The response this activity shows; none is ever served. */
    public com.soltebex.sdk.perf.request.MNGRequestAdResponse mAdResponse;

    public abstract View getAdView();

    /** Stops the timer that shows the close button. */
    public void closeTimer() {
    }

    /** Tells the ad's owner that the ad was clicked. */
    public void notfiyAdClicked() {
    }

    /** Tells the ad's owner that the ad finished. */
    public void notfiyAdCompleted() {
    }

    public void hideInterstitialCloseButton() {
    }

    public void showInterstitialCloseButton() {
    }

    /** Starts the container of a VAST video ad. */
    public void starVastVideoContainer() {
    }

    /** Starts the container of a VPAID ad. */
    public void starVpaidContainer() {
    }
}
