package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate of the Google IMA
 * SDK (interactivemedia is not available to this build): a playback position and duration in ms.
 */
public class VideoProgressUpdate {
    /** Position and duration are not known yet. */
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1L, -1L);

    private final long currentTimeMs;
    private final long durationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
        this.durationMs = durationMs;
    }

    public long getCurrentTimeMs() {
        return currentTimeMs;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
