// Stand-in for the BlueStack ad engine's com.soltebex.sdk.perf.interstitial.InterstitialAdView2, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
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
    public final AdHost listenerBridge;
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

    public InterstitialAdView2(MNGInterstitialAdActivity context, MNGRequestAdResponse adResponse, MNGInterstitialAdActivity adListener, MNGInterstitialAdActivity activity, ViewabilityTracker viewabilityTracker, AdHost listener) {
        super(context);
        this.activity = context;
        this.adListener = adListener;
        this.listenerBridge = listener;
        this.obstructionListener = viewabilityTracker;
        this.adResponse = adResponse;
        // Posted to the main looper, so this work runs only after the constructor returns and the
        // current main-thread message finishes.
        new Handler(context.getMainLooper()).post(this::showContent);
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


    /**
     * Builds the content view of the response (R8 had this in its runnable hub): a non-VAST response becomes an MRAID,
     * video or display view, checked in that order; a VAST one a VPAID or a VAST view. An AdChoices badge is added when
     * the response has its image. A null response takes the error path.
     */
    private void showContent() {
        MNGRequestAdResponse mngResponse = this.adResponse;
        if (mngResponse == null) {
            this.reportError("Ad Response is Null");
            return;
        }
        this.setBackgroundColor(mngResponse.getBackground());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        if (!mngResponse.isVast()) {
            if (mngResponse.isMraid()) {
                this.mraidController = new MraidController(this.getContext(), mngResponse, this.obstructionListener, new InterstitialMraidListener(this, 1), 2);
                this.addView(this.mraidController, params);
            } else if (mngResponse.getFormat() == com.soltebex.sdk.perf.util.AdFormat2.VIDEO) {
                this.videoView = new VideoAdController(this.getContext(), mngResponse, new InterstitialViewListener(this, 1));
                this.addView(this.videoView, params);
            } else {
                this.displayView = new AdContentView(this.getContext(), mngResponse, this.obstructionListener, new InterstitialMraidListener(this, 0));
                this.addView(this.displayView, params);
            }
        } else if (mngResponse.getVastConfiguration() != null && mngResponse.getVastConfiguration().mediaFile != null
                && "application/javascript".equals(mngResponse.getVastConfiguration().mediaFile.mediaType)) {
            this.vpaidView = new VpaidAdView(this.getContext(), mngResponse, this.listenerBridge, this.adListener);
            this.addView(this.vpaidView, params);
        } else {
            this.vastView = new OmidUtils(this.getContext(), mngResponse, new InterstitialViewListener(this, 0));
            this.addView(this.vastView, params);
        }
        if (mngResponse.getAdChoiceImageUrl() != null && !mngResponse.getAdChoiceImageUrl().isEmpty()) {
            com.soltebex.sdk.nativead.MNGAdChoiceView adChoiceView = new com.soltebex.sdk.nativead.MNGAdChoiceView(this.activity, mngResponse.getAdChoiceImageUrl(), mngResponse.getAdChoiceUrl());
            // The badge defaults to the bottom right corner.
            this.addView(adChoiceView, com.soltebex.sdk.perf.util.DisplayUtils.createPositionParams(mngResponse.getAdChoicePosition() != null ? mngResponse.getAdChoicePosition() : 3));
        }
    }
}
