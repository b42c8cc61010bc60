package com.soltebex.sdk.appsfire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltebex.mediation.AppsFireAdapter;
import com.soltebex.sdk.perf.util.AdMessageType;

import wi.EventBinding;

/**
 * Hears the events of one displayed appsfire interstitial (ActionReceiver role 0, written out here while that R8-merged
 * receiver waits): closed consumes the ad, ends its display and tells the adapter; clicked runs the ad's click action
 * and tells the adapter.
 */
public final class InterstitialEventReceiver extends BroadcastReceiver {
    private final EventBinding binding;

    public InterstitialEventReceiver(EventBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MNGSashimiAdDisplayable displayable = (MNGSashimiAdDisplayable) binding.ad;
        switch ((AdMessageType) intent.getExtras().getSerializable("message")) {
            case CLOSED:
                displayable.consumeAd();
                displayable.loadInProgress = false;
                if (binding.listener != null) {
                    ((AppsFireAdapter) binding.listener).interstitialDisappear();
                }
                break;
            case CLICKED:
                if (displayable != null) {
                    displayable.doClickAction(false);
                }
                if (binding.listener != null) {
                    ((AppsFireAdapter) binding.listener).onAdClicked();
                }
                break;
            default:
                break;
        }
    }
}
