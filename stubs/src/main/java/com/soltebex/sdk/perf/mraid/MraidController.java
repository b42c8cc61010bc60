/* Stand-in for the BlueStack (MNG "perf") ad engine: the MRAID ad view and its controller. No MRAID ad is ever served, so the view stays
 * empty and reports nothing. */
package com.soltebex.sdk.perf.mraid;

import android.content.Context;
import android.widget.FrameLayout;

import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.ViewabilityTracker;

public class MraidController extends FrameLayout {
    public final MNGRequestAdResponse response;
    public final ViewabilityTracker tracker;
    public MraidListener listener;
    /** 1 inline (infeed), 2 interstitial. */
    public final int placementType;

    public MraidController(Context context, MNGRequestAdResponse response, ViewabilityTracker tracker, MraidListener listener, int placementType) {
        super(context);
        this.response = response;
        this.tracker = tracker;
        this.listener = listener;
        this.placementType = placementType;
    }

    public void release() {
        listener = null;
        removeAllViews();
    }

    public void destroy() {
        release();
    }
}
