/*
 * A full-screen activity that shows one interstitial and also acts as its listener. getAdView
 * builds the InterstitialAdView2 from the inherited response, with this activity as context,
 * listener and host, plus an AdHost of kind 0; the view then builds its content on the main
 * looper. Listener callbacks map onto the base activity: errors finish it, completion and clicks
 * are passed on, shown events start the VAST or VPAID container, and loads are ignored. onDestroy
 * detaches the listener before releasing the content view.
 */
package com.soltebex.sdk.perf.interstitial;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.sdk.perf.base.BaseAdActivity;
import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.listener.MNGAdListener;
import com.soltebex.sdk.perf.util.AdWebView;
import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.ViewabilityTracker;


public class MNGInterstitialAdActivity extends BaseAdActivity implements MNGAdListener {

    private InterstitialAdView2 mInterstitialAdView;
    private AdWebView mImpressionWebView;

    private ViewabilityTracker createObstructionListener()
    {
        // The OM SDK is not served, so no measurement session exists to take the close button as an obstruction.
        return null;
    }

    @Override
    public void onDestroy() {
        if (mInterstitialAdView != null) {
            // This is done first, so any callback fired while the content view is released finds
            // no listener and does not reach this activity.
            mInterstitialAdView.adListener = null;
            // Only the first content view that is present gets released
            if (mInterstitialAdView.mraidController != null) {
                mInterstitialAdView.mraidController.release();
                mInterstitialAdView.mraidController = null;
            } else if (mInterstitialAdView.displayView != null) {
                mInterstitialAdView.displayView.destroy();
                mInterstitialAdView.displayView = null;
            } else if (mInterstitialAdView.vastView != null) {
                mInterstitialAdView.vastView.release();
                mInterstitialAdView.vastView = null;
            } else if (mInterstitialAdView.vpaidView != null) {
                mInterstitialAdView.vpaidView.closeAd();
                mInterstitialAdView.vpaidView = null;
            } else if (mInterstitialAdView.videoView != null) {
                mInterstitialAdView.videoView.release();
                mInterstitialAdView.videoView = null;
            }
            if (mInterstitialAdView.getParent() != null && mInterstitialAdView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mInterstitialAdView.getParent()).removeView(mInterstitialAdView);
            }
            mInterstitialAdView = null;
        }

        if (mImpressionWebView != null) {
            mImpressionWebView.destroy();
            mImpressionWebView = null;
        }
        // The base teardown runs last, after the ad view and the impression web view are gone.
        super.onDestroy();
    }

    @Override
    public View getAdView() {
        // A new view is built on each call and replaces the reference that onDestroy releases. The
        // null tracker leaves the MRAID and display views without an obstruction listener.
        mInterstitialAdView = new InterstitialAdView2(this, mAdResponse, this, this, createObstructionListener(), new AdHost(this, 0));
        return mInterstitialAdView;
    }

    /**
     * Returns null before getAdView has run and after onDestroy.
     */
    public static InterstitialAdView2 getInterstitialAdView(MNGInterstitialAdActivity activity) {
        return activity.mInterstitialAdView;
    }

    @Override
    public void onAdLoaded(MNGAd mngAd) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onError(MNGAd mngAd, Exception exception) {
        finish();
    }

    @Override
    public void notfiyAdCompleted(MNGAd mngAd) {
        notfiyAdCompleted();
    }

    @Override
    public void onAdClicked(MNGAd mngAd) {
        // The close timer is stopped before the click is reported.
        closeTimer();
        notfiyAdClicked();
    }

    public void useCustomCloseChanged(boolean useCustomClose) {
        if (useCustomClose)
            hideInterstitialCloseButton();
        else
            showInterstitialCloseButton();
    }

    @Override
    public void onAdShown() {
        this.starVastVideoContainer();
    }

    @Override
    public void onAdShownVpaid() {
        this.starVpaidContainer();
    }
}
