/*
 * Hosts one rendered in-feed creative and relays its lifecycle to a MediaHolder listener. The
 * creative controllers (MRAID, web, VAST, VPAID, video) sit in public fields that are set from
 * outside. The notify methods forward load, click and error events to the listener when one is
 * set, always passing null as the ad argument. destroy clears the listener first, then tears down
 * the controllers and detaches the view. For the parallax template, the view is measured to an
 * exact height derived from a screen-size array minus a top margin.
 */
package com.soltebex.sdk.perf.infeed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.soltebex.global.MNGConstants;
import com.soltebex.sdk.perf.base.AdManagerListener;
import com.soltebex.sdk.perf.base.BaseAdView;
import com.soltebex.sdk.perf.mraid.MraidController;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.vast.OmidUtils;
import com.soltebex.sdk.perf.video.VideoAdController;
import com.soltebex.sdk.perf.view.AdContentView;
import com.soltebex.sdk.perf.viewability.ViewabilityManager;
import com.soltebex.sdk.perf.vpaid.VpaidAdView;

import app.media.MediaHolder;

public final class InfeedAdView extends BaseAdView {
    public MNGRequestAdResponse response;
    public MediaHolder listener;
    public MraidController mraidController;
    public AdContentView webAdView;
    public OmidUtils vastAdController;
    public VpaidAdView vpaidController;
    public VideoAdController videoController;
    public ParallaxPreDrawListener preDrawListener;

    public InfeedAdView(Context context, MNGRequestAdResponse adResponse, AdManagerListener adManagerListener) {
        super(context, adResponse, adManagerListener);
    }

    @Override
    public final void destroy() {
        // Cleared before the controllers are destroyed, so any callback they fire during teardown
        // finds no listener to notify.
        this.listener = null;
        if (this.vastAdController != null) {
            this.vastAdController.destroy();
            this.vastAdController = null;
        }
        if (this.videoController != null) {
            this.videoController.destroy();
            this.videoController = null;
        }
        // At most one of the MRAID controller, web view or VPAID controller is released, checked
        // in that order; the first non-null one is chosen.
        if (this.mraidController != null) {
            this.mraidController.destroy();
            this.mraidController = null;
        } else if (this.webAdView != null) {
            this.webAdView.destroy();
            this.webAdView = null;
        } else if (this.vpaidController != null) {
            this.vpaidController.closeAd();
            this.vpaidController = null;
        }
        // Detaches from any ViewGroup parent before the base class cleanup runs.
        if (getParent() != null && (getParent() instanceof ViewGroup)) {
            ((ViewGroup) getParent()).removeView(this);
        }
        super.destroy();
    }

    public static void notifyError(InfeedAdView infeedAdView, String error) {
        MediaHolder listener = infeedAdView.listener;
        if (listener != null) {
            listener.onInfeedError(null, new Exception(error));
        }
    }

    public static void notifyClicked(InfeedAdView infeedAdView) {
        MediaHolder listener = infeedAdView.listener;
        if (listener != null) {
            listener.onInfeedClicked(null);
        }
    }

    public final void notifyLoaded() {
        // Registers the view for viewability tracking on every load notification, even when no
        // listener is set.
        ViewabilityManager.getInstance().trackView(this);
        MediaHolder listener = this.listener;
        if (listener != null) {
            listener.onInfeedLoaded(null);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // response must be set before the first measure pass; InfeedPostRunnable assigns it right
        // after construction, before the view is added.
        if (this.response.getTemplate().equals("parallax")) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            int[] screenSize = com.bumptech.glide.d_2.p(getContext());
            // Example: if the screen-size array's second value is 2000 and the margin were 100,
            // the exact height becomes 1900. When the array is null, the raw heightMeasureSpec
            // value is used in its place.
            int height = (screenSize != null ? screenSize[1] : heightMeasureSpec) - MNGConstants.MARGIN_TOP_PARALEX;
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
