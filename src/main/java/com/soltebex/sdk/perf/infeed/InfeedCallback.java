/*
 * Bridges the web-view and VAST events of a creative to its InfeedAdView, with a mode fixed at
 * construction deciding what completion means. In mode 0 a completed ad counts as loaded; in any
 * other mode completion is reported as a click. Clicks in every mode go to notifyClicked, and both
 * error callbacks go to notifyError. Start and shown events, and the private VAST hooks, do
 * nothing.
 */
package com.soltebex.sdk.perf.infeed;

import com.soltebex.sdk.perf.view.AdViewEventListener;
import com.soltebex.sdk.perf.vast.VastAdListener;

public final class InfeedCallback implements AdViewEventListener, VastAdListener {
    public final int mode;
    public final InfeedAdView infeedView;

    public InfeedCallback(InfeedAdView infeedView, int i) {
        this.mode = i;
        this.infeedView = infeedView;
    }

    private void onVastStopped() {
    }

    private void onVastDetached() {
    }

    private void onVastStarted() {
    }

    private void onVastDestroyed() {
    }

    @Override
    public final void onAdStarted() {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final void onAdCompleted() {
        // Example: with mode 1, onAdCompleted calls notifyClicked, so the listener gets
        // onInfeedClicked instead of onInfeedLoaded.
        switch (this.mode) {
            case 0:
                this.infeedView.notifyLoaded();
                return;
            default:
                InfeedAdView.notifyClicked(infeedView);
                return;
        }
    }

    @Override
    public void onAdError(Exception exception) {
        InfeedAdView.notifyError(infeedView, exception.toString());
    }

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                InfeedAdView.notifyClicked(infeedView);
                return;
            default:
                InfeedAdView.notifyClicked(infeedView);
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public void onAdFailed(String error) {
        InfeedAdView.notifyError(infeedView, error);
    }
}
