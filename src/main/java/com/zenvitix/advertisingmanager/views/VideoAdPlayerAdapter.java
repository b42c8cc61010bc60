package com.zenvitix.advertisingmanager.views;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.zenvitix.advertisingmanager.helper.LogEventHelper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays the ads the IMA SDK asks for on a CustomVideoAdPlayer and reports playback back to the
 * SDK's callbacks. The player's own callbacks (play, pause, resume, error) are forwarded here by
 * the DFP provider; the end of an ad comes through the player's completion listener.
 */
public class VideoAdPlayerAdapter implements VideoAdPlayer {
    private static final String TAG = "AdvertisingManager";
    /** Interval of the progress reports while an ad plays. */
    private static final long POLLING_TIME_MS = 250L;

    // Also read by the progress timer thread.
    private final List<VideoAdPlayerCallback> callbacks = new CopyOnWriteArrayList<>();
    private final CustomVideoAdPlayer player;
    private final AudioManager audioManager;
    private AdMediaInfo loadedAdMediaInfo;
    private Timer timer;
    /** Position (ms) where a paused ad resumes; 0 starts from the beginning. */
    private int savedAdPosition;

    public VideoAdPlayerAdapter(CustomVideoAdPlayer player, AudioManager audioManager) {
        this.player = player;
        this.audioManager = audioManager;
        player.setOnCompletionListener(new CompletionListener(this, 1));
    }

    // Entry point used by CompletionListener: the ad played to its end.
    public static void notifyCompletion(VideoAdPlayerAdapter adapter, MediaPlayer mediaPlayer) {
        adapter.notifyImaSdkAboutAdEnded();
    }

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        loadedAdMediaInfo = adMediaInfo;
        savedAdPosition = 0;
        player.setVideoPath(adMediaInfo.getUrl());
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onLoaded(adMediaInfo);
        }
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        LogEventHelper.debug(TAG, "VideoAdPlayerAdapter playAd()");
        if (savedAdPosition > 0) {
            player.seekTo(savedAdPosition);
            player.resume();
        } else {
            player.play();
        }
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        LogEventHelper.debug(TAG, "VideoAdPlayerAdapter pauseAd()");
        player.pause();
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        LogEventHelper.debug(TAG, "VideoAdPlayerAdapter stopAd()");
        stopAdTracking();
        savedAdPosition = 0;
        player.stopPlayback();
    }

    @Override
    public void release() {
        stopAdTracking();
    }

    /** Stream volume in percent, 0 when unknown. */
    @Override
    public int getVolume() {
        if (audioManager == null) {
            return 0;
        }
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (max <= 0) {
            return 0;
        }
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        int duration = player.getDuration();
        if (duration <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(player.getCurrentPosition(), duration);
    }

    /** The player started the ad. */
    public void onPlay() {
        startAdTracking();
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onPlay(loadedAdMediaInfo);
        }
    }

    /** The player paused; the position is kept for playAd. */
    public void onPause() {
        stopAdTracking();
        savedAdPosition = player.getCurrentPosition();
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onPause(loadedAdMediaInfo);
        }
    }

    /** The player resumed a paused ad. */
    public void onResume() {
        startAdTracking();
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onResume(loadedAdMediaInfo);
        }
    }

    /** The player failed to play the ad. */
    public void onError() {
        stopAdTracking();
        savedAdPosition = 0;
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onError(loadedAdMediaInfo);
        }
    }

    /** The ad played to its end. */
    public void notifyImaSdkAboutAdEnded() {
        LogEventHelper.debug(TAG, "VideoAdPlayerAdapter notifyImaSdkAboutAdEnded()");
        stopAdTracking();
        savedAdPosition = 0;
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onEnded(loadedAdMediaInfo);
        }
    }

    private void startAdTracking() {
        if (timer != null) {
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                VideoProgressUpdate progress = getAdProgress();
                for (VideoAdPlayerCallback callback : callbacks) {
                    callback.onAdProgress(loadedAdMediaInfo, progress);
                }
            }
        }, POLLING_TIME_MS, POLLING_TIME_MS);
    }

    private void stopAdTracking() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
