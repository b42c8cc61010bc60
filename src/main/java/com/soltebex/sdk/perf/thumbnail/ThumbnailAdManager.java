/*
 * Tears down whatever renders a thumbnail ad and reports its load to a listener. release drops the
 * interstitial listener and destroys one of the MRAID controller, banner view or VPAID player. It
 * then releases the video controller and the OMID helper and calls the base release last.
 * notifyAdLoaded forwards a load event unless loading is set.
 */
package com.soltebex.sdk.perf.thumbnail;

import android.content.Context;

import com.soltebex.sdk.perf.base.AdManagerListener;
import com.soltebex.sdk.perf.base.BaseAdView;
import com.soltebex.sdk.perf.listener.MNGAdListener;
import com.soltebex.sdk.perf.mraid.MraidController;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.video.VideoAdController;
import com.soltebex.sdk.perf.view.AdContentView;
import com.soltebex.sdk.perf.vast.OmidUtils;
import com.soltebex.sdk.perf.vpaid.VpaidAdView;

/**
 * Content manager for Thumbnail Events.
 *
 */

public final class ThumbnailAdManager extends BaseAdView {

    public AdContentView bannerView;
    public VideoAdController videoPlayer;
    public VpaidAdView vpaidPlayer;
    public OmidUtils vastPlayer;
    public MNGAdListener interstitial;
    public boolean loading;
    public MraidController mraidBridge;

    public ThumbnailAdManager(Context activityReference, MNGRequestAdResponse adt, AdManagerListener adListener) {
        super(activityReference, adt, adListener);
    }

    @Override
    public final void release() {

        if (interstitial != null) {
            interstitial = null;
        }

        // Only the first non-null of mraidBridge, bannerView and vpaidPlayer is torn down and
        // cleared in one call; the others keep their references.
        if (this.mraidBridge != null) {
            this.mraidBridge.destroy();
            this.mraidBridge = null;
        } else if (this.bannerView != null) {
            this.bannerView.destroy();
            this.bannerView = null;
        } else if (this.vpaidPlayer != null) {
            this.vpaidPlayer.closeAd();
            this.vpaidPlayer = null;
        }

        if (this.videoPlayer != null) {
            this.videoPlayer.release();
            this.videoPlayer = null;
        }

        if (this.vastPlayer != null) {
            this.vastPlayer.release();
            this.vastPlayer = null;
        }

        // Base cleanup runs only after every player field has been handled.
        super.release();
    }

    public final void notifyAdLoaded() {
        if (interstitial != null && !loading) {
            // The listener receives null rather than an ad object.
            interstitial.onAdLoaded(null);
        }
    }
}
