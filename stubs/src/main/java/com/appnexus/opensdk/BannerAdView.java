package com.appnexus.opensdk;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * Stand-in for the AppNexus (Xandr) Mobile SDK (com.appnexus.opensdk; not served by Maven Central). Nothing is fetched: every ad request fails with UNABLE_TO_FILL (no fill) on the main thread.
 * Keeps the sizes and display settings the app sets.
 */
public class BannerAdView extends AdView {
    public enum ALIGNMENT {
        TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, CENTER, CENTER_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT
    }

    private ArrayList<AdSize> adSizes = new ArrayList<>();
    private int autoRefreshInterval = 30000;
    private boolean resizeAdToFitContainer;
    private ALIGNMENT adAlignment = ALIGNMENT.CENTER;
    private boolean shouldReloadOnResume;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(int width, int height) {
        ArrayList<AdSize> sizes = new ArrayList<>();
        sizes.add(new AdSize(width, height));
        adSizes = sizes;
    }

    public void setAdSizes(ArrayList<AdSize> sizes) {
        adSizes = sizes != null ? sizes : new ArrayList<>();
    }

    public ArrayList<AdSize> getAdSizes() {
        return adSizes;
    }

    public void setAutoRefreshInterval(int interval) {
        autoRefreshInterval = interval;
    }

    public int getAutoRefreshInterval() {
        return autoRefreshInterval;
    }

    public boolean getShouldReloadOnResume() {
        return shouldReloadOnResume;
    }

    /** Starts the ad fetcher's refresh; the stand-in fetches nothing, so there is nothing to start. */
    public void start() {
    }

    /** Stops the ad fetcher's refresh; nothing runs in the stand-in. */
    public void stop() {
    }

    public void setResizeAdToFitContainer(boolean resize) {
        resizeAdToFitContainer = resize;
    }

    public void setAdAlignment(ALIGNMENT alignment) {
        adAlignment = alignment;
    }
}
