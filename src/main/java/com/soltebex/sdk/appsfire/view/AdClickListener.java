/*
 * Passes a click on an ad overlay to the host's ad listener. Action type 0 reports a click, and
 * any other value reports a close.
 */
package com.soltebex.sdk.appsfire.view;

import android.view.View;

import com.soltebex.sdk.appsfire.listener.AdInteractionListener;

public final class AdClickListener implements View.OnClickListener {
    public final NativeAdOverlayView host;
    public final int actionType;

    public AdClickListener(NativeAdOverlayView host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the host on each click, so one set after construction still
        // gets events, and a null listener makes the click do nothing.
        switch ( actionType ) {
            case 0: {
                AdInteractionListener listener = this.host.adListener;
                if (listener != null)
                    listener.onAdClicked();
            } break;
            default: {
                AdInteractionListener listener = this.host.adListener;
                if (listener != null)
                    listener.onAdClosed();
            }
        }
    }
}
