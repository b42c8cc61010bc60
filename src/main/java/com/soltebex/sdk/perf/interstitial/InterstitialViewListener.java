/*
 * Forwards video and VAST view events to an InterstitialAdView2's ad listener; the view builds
 * kind 1 for its video controller and kind 0 for its VAST view. Every method behaves the same for
 * both kinds. Completion, load and shown go to the listener with a null ad, while clicks and
 * errors go through the view's static click helper and reportError. Each listener call is skipped
 * once the activity has cleared the listener on destroy.
 */
package com.soltebex.sdk.perf.interstitial;

import com.soltebex.sdk.perf.listener.MNGAdListener;
import com.soltebex.sdk.perf.view.AdViewEventListener;

public final class InterstitialViewListener implements AdViewEventListener {
    public final int kind;
    public final InterstitialAdView2 adView;

    public InterstitialViewListener(InterstitialAdView2 adView, int kind) {
        this.kind = kind;
        this.adView = adView;
    }

    @Override
    public void onAdFinished() {
        switch (kind) {
            case 0:
                MNGAdListener listener_0 = adView.adListener;
                if (listener_0 != null) {
                    listener_0.notfiyAdCompleted(null);
                }
                break;
            default:
                MNGAdListener listener_1 = adView.adListener;
                if (listener_1 != null) {
                    listener_1.notfiyAdCompleted(null);
                }
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        // Both kinds report the load the same way, with a null ad.
        switch (kind) {
            case 0:
                if (adView.adListener != null) adView.adListener.onAdLoaded(null);
                break;
            default:
                MNGAdListener listener = adView.adListener;
                if (listener != null) {
                    listener.onAdLoaded(null);
                    break;
                } break;
        }
    }

    @Override
    public void onAdError(String string) {
        adView.reportError(string);
    }

    @Override
    public void onAdException(Exception exception) {
        // Only the exception's toString text survives: an IOException with message timeout becomes
        // "java.io.IOException: timeout", re-wrapped in a plain Exception, so its type and stack
        // trace are lost.
        adView.reportError(exception.toString());
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 0:
                InterstitialAdView2.notifyClicked(adView);
                break;
            default:
                InterstitialAdView2.notifyClicked(adView);
                break;
        }
    }

    @Override
    public void onAdShown() {
        // In the activity this starts the VAST video container.
        switch (kind) {
            case 0:
                MNGAdListener listener_0 = adView.adListener;
                if (listener_0 != null) {
                    listener_0.onAdShown();
                }
                break;
            default:
                MNGAdListener listener = adView.adListener;
                if (listener != null) {
                    listener.onAdShown();
                } break;
        }
    }
}
