/*
 * Reports the end of buffering once, the first time the MediaPlayer says its buffer has reached
 * 100 percent.
 */
package com.soltebex.sdk.perf.video.util;

import android.media.MediaPlayer;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final VideoPlayerView player;

    public BufferingListener(VideoPlayerView player) {
        this.player = player;
    }

    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // bufferingEnded is set only when a VideoInfoListener exists, so with no listener every
        // later 100 percent update is checked again; play clears bufferingEnded when it reports a
        // new buffer start.
        if (!this.player.bufferingEnded && percent == 100) {
            if (this.player.videoInfoListener != null) {
                this.player.videoInfoListener.videoBufferEnd();
                this.player.bufferingEnded = true;
                this.player.bufferingStarted = false;
            }
        }

    }
}
