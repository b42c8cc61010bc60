/*
 * Plays a video ad in a VideoView while tracking a stopped, paused or playing state and telling
 * registered callbacks about play, pause, resume, error and completion. Each constructor creates
 * the callback list and then runs the same setup. That setup starts the view stopped, hides the
 * media controls, sends completion through CompletionListener kind 0 and sends errors to a private
 * handler. Completion resets the underlying MediaPlayer and keeps a reference to it, and mute and
 * unMute adjust that reference.
 */
package com.zenvitix.advertisingmanager.views;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zenvitix.advertisingmanager.Interface.VideoPlayer;
import com.zenvitix.advertisingmanager.helper.LogEventHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomVideoAdPlayer extends VideoView implements VideoPlayer {
    /**
     * Built once during setup and attached to the view only while playback controls are enabled.
     */
    private MediaController mMediaController;
    /**
     * Assigned only in handleCompletion, so it stays null until the first playback finishes.
     */
    private MediaPlayer mMediaPlayer;
    private PlaybackState mPlaybackState;
    /**
     * Callbacks run in insertion order; a callback added twice is notified twice, and remove drops
     * only its first occurrence.
     */
    private final List<VideoPlayer.PlayerCallback> mVideoPlayerCallbacks;

    public enum PlaybackState {
        STOPPED,
        PAUSED,
        PLAYING
    }

    public CustomVideoAdPlayer(Context context) {
        super(context);
        this.mVideoPlayerCallbacks = new ArrayList<>(1);
        setUpPlayer();
    }

    public CustomVideoAdPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mVideoPlayerCallbacks = new ArrayList<>(1);
        setUpPlayer();
    }

    public CustomVideoAdPlayer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.mVideoPlayerCallbacks = new ArrayList<>(1);
        setUpPlayer();
    }

    private void setUpPlayer() {
        this.mPlaybackState = PlaybackState.STOPPED;
        MediaController mediaController = new MediaController(getContext());
        this.mMediaController = mediaController;
        mediaController.setAnchorView(this);
        disablePlaybackControls();
        super.setOnCompletionListener(new CompletionListener(this, 0));
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override // android.media.MediaPlayer.OnErrorListener
            public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                return CustomVideoAdPlayer.this.handleError(mediaPlayer, i, i2);
            }
        });
    }

    private void setVolume(int i) {
        int i2 = 100 - i;
        // Maps a 0–100 level onto a logarithmic gain of 1 − ln(100 − i)/ln(100): i = 0 gives 0, i
        // = 50 gives about 0.15, and i = 100 skips the log of 0 and gives 1.
        float log = (float) (1.0d - ((i2 > 0 ? Math.log(i2) : 0.0d) / Math.log(100.0d)));
        // Without a MediaPlayer reference from a completed playback, the call has no effect.
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.setVolume(log, log);
        }
    }

    @Override // com.zenvitix.advertisingmanager.Interface.VideoPlayer
    public void addPlayerCallback(VideoPlayer.PlayerCallback playerCallback) {
        this.mVideoPlayerCallbacks.add(playerCallback);
    }

    @Override // com.zenvitix.advertisingmanager.Interface.VideoPlayer
    public void disablePlaybackControls() {
        setMediaController(null);
    }

    @Override // com.zenvitix.advertisingmanager.Interface.VideoPlayer
    public void enablePlaybackControls() {
        setMediaController(this.mMediaController);
    }

    @Override // com.zenvitix.advertisingmanager.Interface.VideoPlayer
    public int getVolume() {
        // Reports the system music stream level as a percentage, so 7 of 15 gives 46 after
        // truncation; a missing service or a non-positive maximum yields 0.
        AudioManager audioManager = (AudioManager) getContext().getSystemService("audio");
        if (audioManager == null) {
            return 0;
        }
        double streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        double streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (streamMaxVolume <= 0.0d) {
            return 0;
        }
        return (int) ((streamVolume / streamMaxVolume) * 100.0d);
    }

    public void mute() {
        setVolume(0);
    }

    @Override // android.widget.VideoView, com.zenvitix.advertisingmanager.Interface.VideoPlayer
    public void pause() {
        super.pause();
        this.mPlaybackState = PlaybackState.PAUSED;
        for (VideoPlayer.PlayerCallback playerCallback : this.mVideoPlayerCallbacks) {
            playerCallback.onPause();
        }
    }

    @Override // com.zenvitix.advertisingmanager.Interface.VideoPlayer
    public void play() {
        // play and resume both call start and set PLAYING after their callbacks run; they differ
        // only in which callback fires.
        super.start();
        for (VideoPlayer.PlayerCallback playerCallback : this.mVideoPlayerCallbacks) {
            playerCallback.onPlay();
        }
        this.mPlaybackState = PlaybackState.PLAYING;
    }

    @Override // com.zenvitix.advertisingmanager.Interface.VideoPlayer
    public void removePlayerCallback(VideoPlayer.PlayerCallback playerCallback) {
        this.mVideoPlayerCallbacks.remove(playerCallback);
    }

    @Override // com.zenvitix.advertisingmanager.Interface.VideoPlayer
    public void resume() {
        super.start();
        for (VideoPlayer.PlayerCallback playerCallback : this.mVideoPlayerCallbacks) {
            playerCallback.onResume();
        }
        this.mPlaybackState = PlaybackState.PLAYING;
    }

    @Override // android.widget.VideoView
    public void stopPlayback() {
        // Stopping twice does nothing, and because error and completion also set STOPPED, a later
        // stop skips super.stopPlayback.
        if (this.mPlaybackState == PlaybackState.STOPPED) {
            return;
        }
        super.stopPlayback();
        this.mPlaybackState = PlaybackState.STOPPED;
    }

    public void unMute() {
        setVolume(100);
    }

    private boolean handleError(MediaPlayer mediaPlayer, int i, int i2) {
        this.mPlaybackState = PlaybackState.STOPPED;
        for (VideoPlayer.PlayerCallback playerCallback : this.mVideoPlayerCallbacks) {
            playerCallback.onError();
        }
        // Returning true tells the media framework the error is handled, so it does not also fall
        // through to the completion listener.
        return true;
    }

    // Entry point used by CompletionListener to forward completion events.
    public static void notifyCompletion(CustomVideoAdPlayer player, MediaPlayer mediaPlayer) {
        // Static bridge that lets CompletionListener reach the private completion handler.
        player.handleCompletion(mediaPlayer);
    }

    private void handleCompletion(MediaPlayer mediaPlayer) {
        LogEventHelper.debug("AdvertisingManager", "CustomVideoAdPlayer onCompletion()");
        this.mMediaPlayer = mediaPlayer;
        disablePlaybackControls();
        // reset returns the player to its idle state, and the view's surface holder is then
        // attached to it again.
        this.mMediaPlayer.reset();
        this.mMediaPlayer.setDisplay(getHolder());
        this.mPlaybackState = PlaybackState.STOPPED;
        for (VideoPlayer.PlayerCallback playerCallback : this.mVideoPlayerCallbacks) {
            playerCallback.onCompleted();
        }
    }
}
