/*
 * Forwards MRAID and ad-view events to an InterstitialAdView2 and on to its ad listener; the view
 * builds kind 1 for its MRAID controller and kind 0 for its display view. Open, video play, expand
 * and click all count as a click. Load and error are reported the same way for both kinds. The end
 * of the ad reports completion for kind 0 and closes the hosting activity for the other kinds.
 * Shown events are ignored.
 */
package com.soltebex.sdk.perf.interstitial;

import com.soltebex.sdk.perf.listener.MNGAdListener;
import com.soltebex.sdk.perf.mraid.MraidListener;
import com.soltebex.sdk.perf.view.AdViewEventListener;

public final class InterstitialMraidListener implements AdViewEventListener, MraidListener {
    public final int kind;
    public final InterstitialAdView2 adView;

    public InterstitialMraidListener(InterstitialAdView2 adView, int kind) {
        this.kind = kind;
        this.adView = adView;
    }

    @Override
    public void onAdFinished() {
        switch (kind) {
            case 0:
                MNGAdListener listener = adView.adListener;
                if (listener != null) {
                    listener.notfiyAdCompleted(null);
                }
                break;
            // This casts the view's context, so this kind needs the view to be hosted by an
            // MNGInterstitialAdActivity; otherwise a ClassCastException is thrown.
            default:
                ((MNGInterstitialAdActivity) adView.getContext()).finish();
                break;
        }
    }

    @Override
    public void onOpen() {
        InterstitialAdView2.notifyClicked(adView);
    }

    @Override
    public void onPlayVideo() {
        InterstitialAdView2.notifyClicked(adView);
    }

    @Override
    public void onExpand() {
        InterstitialAdView2.notifyClicked(adView);
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 0:
                MNGAdListener listener_0 = adView.adListener;
                if (listener_0 != null) {
                    listener_0.onAdLoaded(null);
                }
                break;
            default:
                MNGAdListener listener_1 = adView.adListener;
                if (listener_1 != null) {
                    listener_1.onAdLoaded(null);
                } break;
        }
    }

    @Override
    public void onAdClicked() {
        InterstitialAdView2.notifyClicked(adView);
    }

    @Override
    public void onAdShown() {}

    @Override
    public void onAdError(String string) {
        // reportError wraps the text in a new Exception, and the activity's onError then finishes
        // the activity.
        switch (kind) {
            case 0:
                adView.reportError(string);
                break;
            default:
                adView.reportError(string);
                break;
        }
    }
}
