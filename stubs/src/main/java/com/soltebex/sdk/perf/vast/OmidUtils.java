/* Stand-in for the BlueStack (MNG "perf") ad engine: the VAST video ad view with its Open Measurement session. No VAST ad is ever served and
 * the OM SDK is not served, so the view shows nothing and no script is read. */
package com.soltebex.sdk.perf.vast;

import android.content.Context;
import android.widget.RelativeLayout;

public class OmidUtils extends RelativeLayout {
    /** The VAST configuration, player and ad whose trackers the player events fire; never set, as no VAST ad is served. */
    public com.soltebex.sdk.perf.vast.util.MNGVastConfiguration configuration;
    public com.soltebex.sdk.perf.video.util.VideoPlayerView player;
    public AdInfo adInfo;
    /** Set once the ad has played to its end (app.ui.DispatchRunnable kind 15 then fires its complete trackers); no ad plays. */
    public boolean completed;

    /** The served ad: url is its asset URI. */
    public static class AdInfo {
        public String url;
    }

    public OmidUtils(Context context) {
        super(context);
    }

    /** The VAST view of a response; listener hears its events (none: no VAST ad is served). */
    public OmidUtils(Context context, com.soltebex.sdk.perf.request.MNGRequestAdResponse response, com.soltebex.sdk.perf.view.AdViewEventListener listener) {
        super(context);
    }

    /** The OM SDK script to inject into ad HTML; the SDK is absent, so there is none (""). */
    public static String readScript(Context context, String scriptName) {
        return "";
    }

    public void release() {
    }

    public void destroy() {
        release();
    }
}
