/*
 * Runnable that forwards one banner event to the banner's current listener: kind 0 reports a load
 * and any other kind reports a click. The listener is read when the runnable runs, so a listener
 * cleared beforehand, as destroy() does, receives nothing.
 */
package com.soltebex.sdk.perf.banner;

import com.soltebex.sdk.perf.listener.MNGAdListener;

public final class AdListenerNotifier implements Runnable {

    public final int kind;
    public final BannerAdView2 banner;

    public AdListenerNotifier(BannerAdView2 view, int val){kind=val;banner=view;}

    @Override
    public final void run() {

        switch(kind) {
        case 0:
            BannerAdView2 adView = banner;
            MNGAdListener mngAdListener = adView.getAdListener();
            if (mngAdListener != null) {
                mngAdListener.onAdLoaded(adView);
            }
            break;
        default:
            BannerAdView2 myAdView = banner;
            MNGAdListener myAdListener = myAdView.getAdListener();
            if (myAdListener != null) {
                myAdListener.onAdClicked(myAdView);
            }
            break;
        }
    };

}
