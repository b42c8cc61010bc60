/*
 * Mutes and restores a VideoPlayerView's sound as the system takes away or grants audio focus.
 * Losing focus silences the MediaPlayer, reports a volume change only if sound was audible, mutes
 * the end-card control and keeps the old volume in savedVolume. Regaining focus applies
 * savedVolume to the player, the listener and the control. Nothing happens while the player has no
 * MediaPlayer.
 */
package com.soltebex.sdk.perf.video.util;

import android.media.AudioManager;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    public final VideoPlayerView player;

    public AudioFocusHandler(VideoPlayerView player) {
        this.player = player;
    }

    public final void onAudioFocusChange(int focusChange) {
        VideoPlayerView view = this.player;
        if (view.mediaPlayer != null) {
            // The transient and permanent focus losses are handled alike. Other changes, such as
            // ducking, change nothing.
            switch(focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    view.mediaPlayer.setVolume(0.0F, 0.0F);
                    if (view.videoInfoListener != null && view.volume != 0.0F) {
                        view.videoInfoListener.volumeChange(0.0F);
                    }

                    if (view.controlLayer != null) {
                        view.controlLayer.mute();
                    }

                    // The volume in effect before the loss is kept so that a later gain can put it
                    // back.
                    view.savedVolume = view.volume;
                    view.volume = 0.0F;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    view.mediaPlayer.setVolume(0.0F, 0.0F);
                    if (view.videoInfoListener != null && view.volume != 0.0F) {
                        view.videoInfoListener.volumeChange(0.0F);
                    }

                    if (view.controlLayer != null) {
                        view.controlLayer.mute();
                    }

                    view.savedVolume = view.volume;
                    view.volume = 0.0F;
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    view.mediaPlayer.setVolume(view.savedVolume, view.savedVolume);
                    // The listener hears of the gain only when the restored volume is audible,
                    // just as the loss branches report only when the previous volume was nonzero.
                    if (view.videoInfoListener != null && view.savedVolume != 0.0F) {
                        view.videoInfoListener.volumeChange(view.savedVolume);
                    }

                    if (view.controlLayer != null) {
                        // A saved volume of 0 means sound was already off before the loss, so the
                        // control stays muted.
                        if (view.savedVolume == 0.0F) {
                            view.controlLayer.mute();
                        } else {
                            view.controlLayer.unmute();
                        }
                    }

                    view.volume = view.savedVolume;
            }
        }

    }
}
