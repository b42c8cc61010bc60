/* Stand-in for the BlueStack (MNG "perf") ad engine: the base of the views that show one ad response. */
package com.soltebex.sdk.perf.base;

import android.content.Context;
import android.widget.FrameLayout;

import com.soltebex.sdk.perf.request.MNGRequestAdResponse;

public class BaseAdView extends FrameLayout {
    public MNGRequestAdResponse adResponse;
    public AdManagerListener adManagerListener;

    public BaseAdView(Context context, MNGRequestAdResponse adResponse, AdManagerListener listener) {
        super(context);
        this.adResponse = adResponse;
        this.adManagerListener = listener;
    }

    public void release() {
        adManagerListener = null;
    }

    public void destroy() {
        release();
    }
}
