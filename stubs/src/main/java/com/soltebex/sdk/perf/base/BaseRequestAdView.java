/* Stand-in for the BlueStack (MNG "perf") ad engine: the base of the ad views that request their own ads by zone id and size (infeed). */
package com.soltebex.sdk.perf.base;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.soltebex.sdk.perf.request.RequestTask;
import com.soltebex.sdk.perf.util.AdTargeting;

public abstract class BaseRequestAdView extends FrameLayout {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RequestTask requestTask;
    public final String idZone;
    public final int adWidth;
    public final int adHeight;
    public Location location;
    public AdTargeting gender;
    public String age;
    public String zip;

    public BaseRequestAdView(Context context, int width, int height, String idZone) {
        super(context);
        this.adWidth = width;
        this.adHeight = height;
        this.idZone = idZone;
    }

    public abstract void loadAd();

    public abstract void destroy();
}
