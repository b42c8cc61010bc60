/*
 * Handles VPAID events (VpaidAdView registers this view as its own state listener) by acting on
 * the VpaidAdView reached through interstitialHost's delegate. Events are translated through
 * VpaidEventSwitchMap: cases 3, 4, 5 and 9 close the ad, case 8 tells the ad listener the VPAID ad
 * was shown, and the rest do nothing.
 */
package com.soltebex.sdk.perf.vpaid;

import android.content.Context;

import com.soltebex.sdk.perf.interstitial.AdHost;

import enums.EnumValues;

public final class VpaidWebView extends VpaidBaseWebView implements VpaidEventListener {
    public AdHost interstitialHost;

    public VpaidWebView(Context context) {
        super(context);
    }

    public final void onVpaidEvent(int vpaidEvent) {
        // interstitialHost must be set before events arrive, as VpaidAdView does, or any closing
        // or shown event fails.
        AdHost adHost = this.interstitialHost;

        // events mapped to 1, 2, 6 and 7 need no action here
        int eventType = VpaidEventSwitchMap.eventCodes[EnumValues.ordinal(vpaidEvent)];
        switch (eventType) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                ((VpaidAdView) adHost.delegate).closeAd();
                break;
            case 4:
                ((VpaidAdView) adHost.delegate).closeAd();
                break;
            case 5:
                ((VpaidAdView) adHost.delegate).closeAd();
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                // When the listener is null, the shown event is dropped.
                if (((VpaidAdView) adHost.delegate).listener != null) {
                    ((VpaidAdView) adHost.delegate).listener.onAdShownVpaid();
                }
                break;
            case 9:
                ((VpaidAdView) adHost.delegate).closeAd();
                break;
        }
    }
}
