/* Stand-in for the BlueStack (MNG "perf") ad engine: the listener of the video ad player's volume and buffering. */
package com.soltebex.sdk.perf.video.util;

public interface VideoInfoListener {
    void volumeChange(float volume);

    void videoBufferStart();

    void videoBufferEnd();
}
