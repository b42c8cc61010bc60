package com.appnexus.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the AppNexus (Xandr) Mobile SDK (com.appnexus.opensdk; not served by Maven Central). Nothing is fetched: every ad request fails with UNABLE_TO_FILL (no fill) on the main thread.
 * Keeps the placement, keywords and listener the app sets.
 */
public abstract class AdView extends FrameLayout {
    private String placementID;
    private boolean shouldServePSAs;
    private AdListener adListener;
    private ANClickThroughAction clickThroughAction = ANClickThroughAction.OPEN_SDK_BROWSER;
    private final ArrayList<Pair<String, String>> customKeywords = new ArrayList<>();
    private boolean destroyed;

    /** The view's SDK event context (see com.bumptech.glide.d_2.x); none: the stand-in sends no events. */
    public Object N;
    /** How many impression trackers the ad has, how many have succeeded, and the icon told when all have. */
    public int P;
    public int Q;
    public adview.IconComponent p;
    private final HashMap<String, Object> properties = new HashMap<>();

    protected AdView(Context context) {
        super(context);
    }

    protected AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementID(String placementID) {
        this.placementID = placementID;
    }

    public String getPlacementID() {
        return placementID;
    }

    public void setShouldServePSAs(boolean shouldServePSAs) {
        this.shouldServePSAs = shouldServePSAs;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setClickThroughAction(ANClickThroughAction action) {
        this.clickThroughAction = action;
    }

    public void addCustomKeywords(String key, String value) {
        if (key == null || key.isEmpty() || value == null) {
            return;
        }
        customKeywords.add(new Pair<>(key, value));
    }

    public ArrayList<Pair<String, String>> getCustomKeywords() {
        return customKeywords;
    }

    /** Starts a request; it ends with onAdRequestFailed(UNABLE_TO_FILL). Returns false once destroyed. */
    public boolean loadAd() {
        if (destroyed) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdRequestFailed(this, ResultCode.getNewInstance(ResultCode.UNABLE_TO_FILL));
            }
        });
        return true;
    }

    /** Reports an SDK event of kind with its parameters: there is no ad server, so nothing is sent. */
    public void b(HashMap params, int kind) {
    }

    /** Sets the ad property [key] (e.g. "mraidEnabled") to [value]. */
    public void v(Object value, String key) {
        properties.put(key, value);
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }

    /** The SDK's internal report of an ad view's state change with its code (mapview.DeferredTask 16); the stand-in loads no ad, so nothing changes. */
    public void s(Object response, int code) {
    }

    /** A banner's resize of its ad content view to the content's size (mapview.DeferredTask 4); the stand-in shows no ad content. */
    public void y(android.view.View content, int width, int height) {
    }
}
