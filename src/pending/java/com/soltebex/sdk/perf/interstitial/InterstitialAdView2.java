package com.soltebex.sdk.perf.interstitial;

import android.os.Handler;
import android.widget.RelativeLayout;

import com.soltebex.sdk.perf.listener.MNGAdListener;
import com.soltebex.sdk.perf.mraid.MraidController;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.vast.OmidUtils;
import com.soltebex.sdk.perf.video.VideoAdController;
import com.soltebex.sdk.perf.view.AdContentView;
import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.ViewabilityTracker;
import com.soltebex.sdk.perf.vpaid.VpaidAdView;

import app.ui.DispatchRunnable;

/**
 * Holds the ad content views; the activity's onDestroy releases only the first one that is
 * non-null.
 */
public final class InterstitialAdView2 extends RelativeLayout {

    public MraidController mraidController;
    public VpaidAdView vpaidView;
    public OmidUtils vastView;
    public AdContentView displayView;
    public VideoAdController videoView;
    public final ServiceHolder listenerBridge;
    public final MNGRequestAdResponse adResponse;

    public final ViewabilityTracker obstructionListener;
    /**
     * Not final, so the activity can clear it on destroy; every notification checks it for null.
     */
    public MNGInterstitialAdActivity adListener;
    public final MNGInterstitialAdActivity activity;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public InterstitialAdView2(MNGInterstitialAdActivity context, MNGRequestAdResponse adResponse, MNGInterstitialAdActivity adListener, MNGInterstitialAdActivity activity, ViewabilityTracker viewabilityTracker, ServiceHolder listener) {
        super(context);
        this.activity = context;
        this.adListener = adListener;
        this.listenerBridge = listener;
        this.obstructionListener = viewabilityTracker;
        this.adResponse = adResponse;
        // Posted to the main looper, so this work runs only after the constructor returns and the
        // current main-thread message finishes.
        new Handler(context.getMainLooper()).post(new DispatchRunnable(this, 14));
    }

    /**
     * A click is dropped once the listener has been cleared.
     */
    public static void notifyClicked(InterstitialAdView2 interstitialAdView) {
        MNGAdListener adListener = interstitialAdView.adListener;
        if (adListener != null) {
            adListener.onAdClicked(null);
        }
    }

    public final void reportError(String s) {
        MNGAdListener adListener = this.adListener;
        if (adListener != null) {
            // Errors are reported with a null ad and the message wrapped in a new Exception.
            adListener.onError(null, new Exception(s));
        }
    }

}
