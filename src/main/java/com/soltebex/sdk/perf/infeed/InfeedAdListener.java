/*
 * Adapts the ad and MRAID listener callbacks of a loaded creative into the three notifications of
 * its InfeedAdView. Ready and loaded events call notifyLoaded, any click, tap or interaction calls
 * notifyClicked, and either error callback calls notifyError. Collapse, completion and shown
 * events are ignored. The view, fixed at construction, is the only state it keeps.
 */
package com.soltebex.sdk.perf.infeed;

import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.listener.MNGAdListener;
import com.soltebex.sdk.perf.mraid.MraidListener;

public final class InfeedAdListener implements MNGAdListener, MraidListener {
    public final InfeedAdView infeedView;

    public InfeedAdListener(InfeedAdView infeedView) {
        this.infeedView = infeedView;
    }

    @Override
    public void onAdCollapsed() {

    }

    @Override
    public void onAdReady() {
        this.infeedView.notifyLoaded();
    }

    @Override
    public void onMraidClick() {
        InfeedAdView.notifyClicked(infeedView);
    }

    @Override
    public void onMraidTap() {
        InfeedAdView.notifyClicked(infeedView);
    }

    @Override
    public void onMraidInteraction() {
        InfeedAdView.notifyClicked(infeedView);
    }

    @Override
    public void notfiyAdCompleted(MNGAd ad) {

    }

    @Override
    public void onAdClicked(MNGAd ad) {
        InfeedAdView.notifyClicked(infeedView);
    }

    @Override
    public void onAdLoaded(MNGAd ad) {
        this.infeedView.notifyLoaded();
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdShownVpaid() {
    }

    @Override
    public void onError(MNGAd ad, Exception exception) {
        // The exception is reduced to its toString text, so the listener receives a new Exception
        // built from that message, not the original one.
        InfeedAdView.notifyError(infeedView, exception.toString());
    }

    @Override
    public void onMraidError(String error) {
        InfeedAdView.notifyError(infeedView, error);
    }
}
