// Stand-in for the BlueStack ad engine's com.soltebex.sdk.appsfire.AdSession2, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package com.soltebex.sdk.appsfire;

import android.content.Context;
import android.view.View;

import com.soltebex.sdk.nativead.MNGNativeAd;
import com.soltebex.sdk.perf.util.MNGAdSize;

/**
 * One native (sashimi) ad shown in an appsfire view: the ad (displayable, whose click action the call-to-action runs)
 * and the owner's listener (an AdEventListener) told when the view is ready or clicked. A view that renders before
 * the listener is set marks readyPending, so the listener hears "ready" once it comes.
 */
public final class AdSession2 {
    public MNGNativeAd displayable;
    public Object listener;
    public boolean readyPending;
    public final Context context;
    public final MNGAdSize adSize;
    public final int kind;
    /** The view that shows the ad. */
    public View adView;

    public AdSession2(Context context, MNGNativeAd displayable, MNGAdSize adSize, int kind) {
        this.context = context;
        this.displayable = displayable;
        this.adSize = adSize;
        this.kind = kind;
    }

    /** Drops the ad, its view and the listener. */
    public void release() {
        displayable = null;
        adView = null;
        listener = null;
    }
}
