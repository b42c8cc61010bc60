/*
 * Runs one of three banner steps on the banner's handler, chosen by mode. Mode 0, posted after a
 * successful request, replaces the current ad view with a new InfeedAdView built from the stored
 * response. Mode 1 reports a load, and any other mode reports a click and fires the response's
 * click trackers. Every branch reads the banner's fields only when it runs, so state set or
 * cleared between posting and running decides the outcome.
 */
package com.soltebex.sdk.perf.infeed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.soltebex.sdk.perf.listener.MNGInfeedListener;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;

import app.dispatch2.DispatchTask;
import app.media.MediaHolder;

public final class InfeedPostRunnable implements Runnable {
    public final int mode;
    public final InfeedBannerView infeedView;

    public InfeedPostRunnable(InfeedBannerView infeedBannerView, int i) {
        this.mode = i;
        this.infeedView = infeedBannerView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                InfeedBannerView infeedBannerView = this.infeedView;
                // A null response, as left by destroy, skips building, so no view is added to a
                // torn-down banner.
                if (infeedBannerView.adResponse != null) {
                    InfeedAdView infeedAdView = infeedBannerView.adView;
                    if (infeedAdView != null) {
                        // The old view's destroy also removes it from this banner; its field is
                        // overwritten further down.
                        infeedAdView.destroy();
                    }
                    Context context = infeedBannerView.getContext();
                    MNGRequestAdResponse mNGRequestAdResponse = infeedBannerView.adResponse;
                    MediaHolder mediaHolder = new MediaHolder(infeedBannerView, 29);
                    InfeedRequestCallback infeedRequestCallback = new InfeedRequestCallback(infeedBannerView);
                    // A fresh InfeedRequestCallback serves as the view's AdManagerListener; it is
                    // the type that implements onImpressionTracked.
                    InfeedAdView infeedAdView2 = new InfeedAdView(context, mNGRequestAdResponse, infeedRequestCallback);
                    // Set here because onMeasure reads the template from it.
                    infeedAdView2.response = mNGRequestAdResponse;
                    infeedAdView2.listener = mediaHolder;
                    // Any exception from getting the main looper or posting is swallowed, and the
                    // view is still stored and added below.
                    try {
                        Looper mainLooper = context.getMainLooper();
                        new Handler(mainLooper).post(new DispatchTask(infeedAdView2, 18));
                    } catch (Exception e) {
                    }
                    infeedBannerView.adView = infeedAdView2;
                    infeedBannerView.addView(infeedAdView2);
                    return;
                }
                return;
            case 1:
                InfeedBannerView infeedBannerView3 = this.infeedView;
                MNGInfeedListener mNGInfeedListener = infeedBannerView3.infeedListener;
                if (mNGInfeedListener != null) {
                    mNGInfeedListener.onInfeedLoaded(infeedBannerView3);
                    return;
                }
                return;
            default:
                InfeedBannerView infeedBannerView4 = this.infeedView;
                MNGInfeedListener mNGInfeedListener2 = infeedBannerView4.infeedListener;
                if (mNGInfeedListener2 != null) {
                    // The listener hears the click before the click trackers are called; the
                    // trackers still run when no listener is set.
                    mNGInfeedListener2.onInfeedClicked(infeedBannerView4);
                }
                MNGRequestAdResponse mNGRequestAdResponse2 = infeedBannerView4.adResponse;
                if (mNGRequestAdResponse2 != null) {
                    mNGRequestAdResponse2.callClickTrackers();
                    return;
                }
                return;
        }
    }
}
