/*
 * Holds one banner ad response and whichever renderers display it, and relays their events to a
 * listener. ContentEvents receives load, click and error callbacks from the renderers and forwards
 * them. The loaded flag turns loads into at most one onAdLoaded. release() clears the listener and
 * tears the renderers down, after which the null checks drop any further event.
 */
package com.soltebex.sdk.perf.banner;

import android.content.Context;

import androidx.annotation.Nullable;

import com.soltebex.sdk.perf.listener.MNGAdListener;

import com.soltebex.sdk.perf.base.AdManagerListener;
import com.soltebex.sdk.perf.base.BaseAdView;
import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.mraid.MraidController;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.view.AdContentView;
import com.soltebex.sdk.perf.vast.OmidUtils;
import com.soltebex.sdk.perf.video.VideoAdController;
import com.soltebex.sdk.perf.vpaid.VpaidAdView;

/**
 * Content view that displays a banner ad response.
 */

public final class BannerAdContentView extends BaseAdView {

    @Nullable
    public AdContentView displayView;
    /**
     * Not filled in by the constructor; BannerTask assigns it right after construction.
     */
    public MNGRequestAdResponse response;
    @Nullable
    public VideoAdController videoPlayer;
    @Nullable
    public VpaidAdView vpaidPlayer;
    @Nullable
    public MraidController mraidController;
    public OmidUtils vastPlayer;
    /**
     * Once true, notifyLoaded does nothing. BannerTask presets it from the refresh flag, so
     * content shown by a refresh reports no second load.
     */
    public boolean loaded;

    @Nullable
    public MNGAdListener listener;

    /**
     * Constructor
     * @param adContentContext Android context
     * @param requestAdResponse ad response to display
     * @param listen listener passed to the base view
     */
    public BannerAdContentView(Context adContentContext, MNGRequestAdResponse requestAdResponse, AdManagerListener listen) {
        super(adContentContext, requestAdResponse, listen);
    }

    @Override
    public final void release() {
        // Cleared before the renderers are torn down, so any callback arriving afterwards is
        // dropped by the listener null checks.
        listener = null;
        // Only the first non-null of the MRAID controller, display view and VPAID player is
        // released, in that order. The video player and VAST player are each released
        // independently below.
        if (mraidController != null) {
            mraidController.destroy();
            mraidController = null;
        } else if (displayView != null) {
            displayView.destroy();
            displayView = null;
        } else if (vpaidPlayer != null) {
            vpaidPlayer.closeAd();
            vpaidPlayer = null;
        }
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        if (vastPlayer != null) {
            vastPlayer.release();
            vastPlayer = null;
        }
        super.release();
    }

    public final void notifyLoaded() {
        if (listener != null && !loaded) {
            loaded = true;
            // Events are reported with a null ad argument, here and in ContentEvents.
            listener.onAdLoaded((MNGAd) null);
        }
    }

    /** The content's events: loaded once, clicks and errors passed on to the listener. */
    public final class ContentEvents implements com.soltebex.sdk.perf.view.AdViewEventListener, com.soltebex.sdk.perf.mraid.MraidListener {
        @Override public void onAdLoaded() { notifyLoaded(); }
        @Override public void onAdClicked() { if (listener != null) listener.onAdClicked((MNGAd) null); }
        /**
         * The error string is wrapped in a new Exception before it reaches the listener.
         */
        @Override public void onAdError(String error) { if (listener != null) listener.onError((MNGAd) null, new Exception(error)); }
        @Override public void onAdFinished() {}
        @Override public void onAdShown() {}
        @Override public void onOpen() {}
        @Override public void onPlayVideo() {}
        @Override public void onExpand() {}
    }
}
