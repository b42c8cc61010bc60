/*
 * Connects a VideoPlayerView's MediaPlayer to the surface of its TextureView as that surface
 * appears, changes size and goes away. When the texture becomes available, it wraps the texture in
 * a new Surface and resumes play if playback was active. It also sets the cover view, either to
 * the configured opacity over the cover image or to an opaque background colour. A destroyed
 * texture pauses active playback.
 */
package com.soltebex.sdk.perf.video.util;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

public final class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {
    public final VideoPlayerView player;
    private Surface surface;

    public SurfaceTextureHandler(VideoPlayerView player) {
        this.player = player;
    }

    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (this.player.playbackActive) {
            this.player.pause();
        }

        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false;
    }

    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (this.player.mediaPlayer != null && this.player.playbackActive) {
            // The player is detached before the old Surface is released, so it never draws into a
            // released surface.
            this.player.mediaPlayer.setSurface((Surface)null);
            if (this.surface != null) {
                this.surface.release();
            }
            this.surface = new Surface(texture);
            this.player.mediaPlayer.setSurface(this.surface);
        }

    }

    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        VideoPlayerView view = this.player;
        MNGVideoSettings settings = view.videoSettings;
        // mediaPlayer must already exist here; setMediaData creates it before it installs this
        // listener.
        view.mediaPlayer.setSurface((Surface)null);
        this.surface = new Surface(texture);
        view.mediaPlayer.setSurface(this.surface);
        if (view.playbackActive) {
            view.play();
        }

        // A blur of 1 keeps the cover image visible under a translucent cover view. For example,
        // an opacity of "0.5" gives alpha 0.5, and text that is not a number gives 0, so the cover
        // view is fully clear.
        if (settings.blur == 1) {
            View coverView = view.coverView;
            settings.getClass();

            float opacity;
            try {
                opacity = Float.valueOf(settings.opacity);
            } catch (NumberFormatException e) {
                opacity = 0.0F;
            }

            coverView.setAlpha(opacity);
        } else {
            view.coverView.setBackgroundColor(view.backgroundColor);
            view.coverView.setAlpha(1.0F);
        }

    }

    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
