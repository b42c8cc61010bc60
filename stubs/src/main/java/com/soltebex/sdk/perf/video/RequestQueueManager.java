/* Stand-in for the BlueStack (MNG "perf") ad engine: its plain video view (the completion listener's mode 0 view), which
 * reports playback to its listener. No video ad is served, so nothing plays. */
package com.soltebex.sdk.perf.video;

import android.content.Context;
import android.widget.VideoView;

import com.soltebex.sdk.perf.video.util.VideoListener;

public class RequestQueueManager extends VideoView {
    public VideoListener listener;

    public RequestQueueManager(Context context) {
        super(context);
    }
}
