/* Stand-in for the BlueStack (MNG "perf") ad engine: the base of the ad views that request their own ads (banner, thumbnail). */
package com.soltebex.sdk.perf.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.location.Location;
import android.widget.FrameLayout;

import com.soltebex.sdk.perf.request.RequestTask;
import com.soltebex.sdk.perf.util.AdTargeting;

public abstract class BaseAdView2 extends FrameLayout {
    public RequestTask requestTask;
    public String slotId;
    public Location location;
    public AdTargeting targeting;
    public String age;
    public String zip;
    public String extraParams;
    public BroadcastReceiver screenReceiver;
    public BroadcastReceiver screenStatusReceiver;
    public String placementId;
    public int adWidth;
    public int adHeight;
    public String yob;
    public String customParams;

    public BaseAdView2(Context context) {
        super(context);
    }

    /** A view asking for ads of the given size on a placement. */
    public BaseAdView2(Context context, int width, int height, String placementId) {
        super(context);
        this.adWidth = width;
        this.adHeight = height;
        this.placementId = placementId;
        this.slotId = placementId;
    }

    public abstract void loadAd();

    public abstract void destroy();
}
