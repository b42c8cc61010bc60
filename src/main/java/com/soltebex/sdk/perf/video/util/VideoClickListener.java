/*
 * Forwards taps on the player's click mask and on the end card's fallback area to the player's
 * VideoListener as videoClicked. VideoPlayerView passes mode 0 for the end card and 1 for the
 * click mask, and both modes report the tap the same way.
 */
package com.soltebex.sdk.perf.video.util;

import android.view.View;

public final class VideoClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoPlayerView player;

    public VideoClickListener(VideoPlayerView player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    public final void onClick(View clicked) {
        VideoListener listener;
        switch(this.mode) {
            case 0:
                listener = this.player.videoListener;
                // The listener is read at tap time, so a listener that is set later, or cleared by
                // reset, takes effect at once.
                if (listener != null) {
                    listener.videoClicked();
                }

                return;
            default:
                listener = this.player.videoListener;
                if (listener != null) {
                    listener.videoClicked();
                }

        }
    }
}
