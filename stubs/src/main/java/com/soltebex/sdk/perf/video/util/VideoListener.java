/* Stand-in for the BlueStack (MNG "perf") ad engine: the listener of the video ad player's playback. */
package com.soltebex.sdk.perf.video.util;

public interface VideoListener {
    void videoClicked();

    void videoCompleted();

    void videoPaused();

    void videoResumed();

    void videoPlay(boolean playing);

    void videoPrepared();

    void videoError();

    void videoProgress(int position);
}
