package com.soltebex.sdk.appsfire;

import com.soltebex.sdk.nativead.MNGNativeAd;

/**
 * One native (sashimi) ad shown in an appsfire view: the ad (displayable, whose click action the call-to-action runs)
 * and the owner's listener (an AdEventListener) told when the view is ready or clicked. A view that renders before
 * the listener is set marks readyPending, so the listener hears "ready" once it comes.
 */
public final class AdSession2 {
    public MNGNativeAd displayable;
    public Object listener;
    public boolean readyPending;
}
