// Stand-in for the BlueStack (MNG "perf") ad engine's full-screen video player activity, which the tree's copy of the SDK
// names and no file holds (the SDK is served by no registry): only the member app.ui.DispatchRunnable (kind 16) calls. No
// video ad is served, so nothing opens it.
package com.soltebex.sdk.perf.video;

import android.app.Activity;
import android.widget.VideoView;

public class MNGVideoPlayerActivity extends Activity {
    /** The player of the ad's video. */
    public VideoView videoView;

    /** The activity's player ([activity].videoView), which the engine starts once it is prepared. */
    public static VideoView a(MNGVideoPlayerActivity activity) {
        return activity.videoView;
    }
}
