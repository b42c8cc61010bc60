package com.appnexus.opensdk;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the AppNexus (Xandr) Mobile SDK (com.appnexus.opensdk; not served by Maven Central). Nothing is fetched: every ad request fails with UNABLE_TO_FILL (no fill) on the main thread.
 * No ad is ever loaded, so there is never anything to show.
 */
public class InterstitialAdView extends AdView {
    private ArrayList<AdSize> allowedSizes = new ArrayList<>();
    private int closeButtonDelay;

    public InterstitialAdView(Context context) {
        super(context);
    }

    public void setAllowedSizes(ArrayList<AdSize> sizes) {
        allowedSizes = sizes != null ? sizes : new ArrayList<>();
    }

    public void setCloseButtonDelay(int delay) {
        closeButtonDelay = delay;
    }

    /** Nothing was loaded, so nothing is shown. */
    public boolean showWithAutoDismissDelay(int delay) {
        return false;
    }
}
