/*
 * Routes named video event strings to one of two targets chosen by the type given at construction.
 * With type 0 the layout is treated as an OmidUtils, and each recognised event fires a tracker
 * list from its configuration together with the current media progress, the ad URL and the view's
 * context. With any other type the layout is treated as a VideoPlayerView, and events replay the
 * video or switch its sound on or off. Unrecognised events do nothing in either mode.
 */
package com.soltebex.sdk.perf.vast;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import com.soltebex.sdk.perf.video.util.VideoInfoListener;
import com.soltebex.sdk.perf.video.util.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

import ads.core.AdsCore;

public final class VideoEventHandler {
    /**
     * Cast in handleEvent to the class that type selects, so the two fields must agree: an
     * OmidUtils for type 0, a VideoPlayerView for any other value.
     */
    public final RelativeLayout layout;
    public final int type;

    public VideoEventHandler(RelativeLayout layout, int type) {
        this.type = type;
        this.layout = layout;
    }

    /**
     * Maps the event to a small index first and then acts on that index, returning after each
     * action.
     */
    public final void handleEvent(String event) {
        switch (this.type) {
            case 0: {
                OmidUtils omidUtils = (OmidUtils) this.layout;
                int index;
                switch (event) {
                    // Unmute and mute fire the configuration's fullscreen and exit-fullscreen
                    // tracker lists; the two companion events fire the creative-view trackers of
                    // the matching companion.
                    case "video_audio_event_unmute":
                        index = 0;
                        break;
                    case "video_companion_event_landscape":
                        index = 1;
                        break;
                    case "video_companion_event_portrait":
                        index = 2;
                        break;
                    case "video_audio_event_mute":
                        index = 3;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0: {
                        ArrayList arrayList = omidUtils.configuration.fullscreenTrackers;
                        Integer progress = omidUtils.player.getMediaProgress();
                        String adUrl = omidUtils.adInfo.url;
                        Context context = omidUtils.getContext();
                        // Every branch passes 0 as the second argument, along with the progress
                        // read from the player at the moment of the event.
                        AdsCore.fireTrackers(arrayList, 0, progress, adUrl, context);
                        return;
                    }
                    case 1: {
                        // The landscape companion must already be set in the configuration when
                        // this event arrives, as its tracker list is read without a null check.
                        List list = omidUtils.configuration.landscapeCompanion.creativeViewTrackers;
                        Integer progress = omidUtils.player.getMediaProgress();
                        String adUrl = omidUtils.adInfo.url;
                        Context context = omidUtils.getContext();
                        AdsCore.fireTrackers(list, 0, progress, adUrl, context);
                        return;
                    }
                    case 2: {
                        // The portrait companion carries the same precondition.
                        List list = omidUtils.configuration.portraitCompanion.creativeViewTrackers;
                        Integer progress = omidUtils.player.getMediaProgress();
                        String adUrl = omidUtils.adInfo.url;
                        Context context = omidUtils.getContext();
                        AdsCore.fireTrackers(list, 0, progress, adUrl, context);
                        return;
                    }
                    case 3: {
                        ArrayList arrayList = omidUtils.configuration.exitFullscreenTrackers;
                        Integer progress = omidUtils.player.getMediaProgress();
                        String adUrl = omidUtils.adInfo.url;
                        Context context = omidUtils.getContext();
                        AdsCore.fireTrackers(arrayList, 0, progress, adUrl, context);
                        return;
                    }
                    default:
                        return;
                }
            }
            default: {
                VideoPlayerView videoPlayerView = (VideoPlayerView) this.layout;
                MediaPlayer mediaPlayer = videoPlayerView.mediaPlayer;
                // Without a media player every event is ignored, replay included.
                if (mediaPlayer == null) {
                    return;
                }
                int index;
                switch (event) {
                    case "video_audio_event_replay":
                        index = 0;
                        break;
                    case "video_audio_event_unmute":
                        index = 1;
                        break;
                    case "video_audio_event_mute":
                        index = 2;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                        // Replay only calls play(); volume and audio focus are left as they were.
                        videoPlayerView.play();
                        return;
                    case 1: {
                        // The volume is stored on the view as well as applied to both player
                        // channels, and the listener, if any, is told the new level after focus is
                        // requested.
                        videoPlayerView.volume = 1.0f;
                        mediaPlayer.setVolume(1.0f, 1.0f);
                        AudioManager audioManager = videoPlayerView.audioManager;
                        if (audioManager != null) {
                            // Requests transient focus on the music stream, and only while sound is on.
                            audioManager.requestAudioFocus(videoPlayerView.audioFocusHandler, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        }
                        VideoInfoListener videoInfoListener = videoPlayerView.videoInfoListener;
                        if (videoInfoListener != null) {
                            videoInfoListener.volumeChange(1.0f);
                        }
                        return;
                    }
                    case 2: {
                        videoPlayerView.volume = 0.0f;
                        mediaPlayer.setVolume(0.0f, 0.0f);
                        AudioManager audioManager = videoPlayerView.audioManager;
                        if (audioManager != null) {
                            // Mute gives up the focus that unmute requested, using the same
                            // handler object so the two calls pair up.
                            audioManager.abandonAudioFocus(videoPlayerView.audioFocusHandler);
                        }
                        VideoInfoListener videoInfoListener = videoPlayerView.videoInfoListener;
                        if (videoInfoListener != null) {
                            videoInfoListener.volumeChange(0.0f);
                        }
                        return;
                    }
                    default:
                        return;
                }
            }
        }
    }
}
