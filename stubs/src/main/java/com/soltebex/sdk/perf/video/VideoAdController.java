/* Stand-in for the BlueStack (MNG "perf") ad engine: the view of a plain (non-VAST) video ad. No video ad is ever served, so the view stays
 * empty and reports nothing. */
package com.soltebex.sdk.perf.video;

import android.content.Context;
import android.widget.FrameLayout;

import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.view.AdViewEventListener;

public class VideoAdController extends FrameLayout {
    public final MNGRequestAdResponse response;
    public AdViewEventListener listener;

    public VideoAdController(Context context, MNGRequestAdResponse response, AdViewEventListener listener) {
        super(context);
        this.response = response;
        this.listener = listener;
    }

    public void release() {
        listener = null;
        removeAllViews();
    }

    public void destroy() {
        release();
    }
}
