/*
 * Delivers a failure to the banner's MNGInfeedListener and is meant to be posted to the banner's
 * handler. Mode 0 reports onInfeedFailed, which InfeedRequestCallback uses when the ad request
 * fails; any other mode reports onInfeedError. Both read the listener only when run, so a banner
 * destroyed in between has a null listener and gets no call.
 */
package com.soltebex.sdk.perf.infeed;

import com.soltebex.sdk.perf.listener.MNGInfeedListener;

public final class InfeedErrorRunnable implements Runnable {
    public final int mode;
    public final InfeedBannerView infeedView;
    public final Exception error;

    public InfeedErrorRunnable(InfeedBannerView infeedBannerView, Exception exc, int i) {
        this.mode = i;
        this.infeedView = infeedBannerView;
        this.error = exc;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MNGInfeedListener mNGInfeedListener = this.infeedView.infeedListener;
                if (mNGInfeedListener != null) {
                    mNGInfeedListener.onInfeedFailed(this.infeedView, this.error);
                    return;
                }
                return;
            default:
                MNGInfeedListener mNGInfeedListener2 = this.infeedView.infeedListener;
                if (mNGInfeedListener2 != null) {
                    mNGInfeedListener2.onInfeedError(this.infeedView, this.error);
                    return;
                }
                return;
        }
    }
}
