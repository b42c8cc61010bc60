/*
 * Plays one video ad inside a RelativeLayout built from a cover image, a cover view, a
 * TextureView, a click mask, a progress bar, an end-card layer and an optional close button.
 * setMediaData creates the MediaPlayer, applies the audio mode and prepares it asynchronously, and
 * SurfaceTextureHandler attaches the surface. play and pause drive the player, audio focus, a 50
 * ms progress poll and the VideoListener callbacks. updateVideoLayout fits the texture to the
 * video's aspect ratio, waiting for a layout pass when sizes are unknown. The focus, buffering and
 * completion listeners all work through this view's public fields, and reset tears everything
 * down.
 */
package com.soltebex.sdk.perf.video.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.soltebex.R;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.util.DisplayUtils;
import com.soltebex.sdk.perf.view.CountdownCircleView;
import com.soltebex.sdk.perf.vast.VideoEventHandler;
import com.soltebex.sdk.perf.vast.util.MNGCompanionAdConfiguration;
import com.soltebex.sdk.perf.video.CompletionListener;
import com.soltebex.util.MNGDebugLog;

import java.io.IOException;

public final class VideoPlayerView extends RelativeLayout {
    public TextureView textureView;
    public ImageView coverImage;
    public VideoListener videoListener;
    public VideoInfoListener videoInfoListener;
    public ProgressBar progressBar;
    public MediaPlayer mediaPlayer;
    public View coverView;
    public VideoEndCardLayout controlLayer;
    public FrameLayout clickMask;
    public MNGVideoSettings videoSettings;
    public int backgroundColor;
    public CountdownCircleView closeButton;
    /**
     * paused, playing and playbackActive differ. playing stops play from running twice, and paused
     * makes play report videoResumed instead of videoPlay. playbackActive records that playback
     * was started, so window focus and surface events can resume or pause it; pause never clears
     * it.
     */
    public boolean paused;
    public boolean playing;
    public boolean playbackActive;
    /**
     * Current player volume, set to 0 or 1 by setMediaData and set to 0 on focus loss; play asks
     * for audio focus only when it is above 0.
     */
    public float volume;
    /**
     * Keeps layoutWatcher from being added more than once; the flag is cleared when the watcher
     * fires.
     */
    public boolean layoutListenerAdded;
    public AudioManager audioManager;
    public Bitmap coverBitmap;
    public AudioFocusHandler audioFocusHandler;
    /**
     * Volume to restore when focus comes back, written by AudioFocusHandler on each loss.
     */
    public float savedVolume;
    /**
     * Main-thread handler that runs progressUpdater; reset nulls both, after which play and pause
     * skip the posting.
     */
    public Handler handler;
    public Runnable progressUpdater;
    public boolean bufferingStarted;
    public boolean bufferingEnded;
    /**
     * Only when this is true does reset call stop before release.
     */
    public boolean stopOnReset;
    // Fits the video once the next layout pass gives this view its size, then stops listening.
    public final android.view.ViewTreeObserver.OnGlobalLayoutListener layoutWatcher = new android.view.ViewTreeObserver.OnGlobalLayoutListener() { public void onGlobalLayout() { getViewTreeObserver().removeOnGlobalLayoutListener(this); layoutListenerAdded = false; updateVideoLayout(); } };

    public VideoPlayerView(Context context, MNGVideoSettings settings, int backgroundColor) {
        super(context);
        this.backgroundColor = Color.BLACK;
        this.layoutListenerAdded = false;
        this.handler = new Handler(Looper.getMainLooper());
        // Reports the position every 50 ms while the player is playing. It keeps rescheduling
        // itself even when a paused player skips the report, until removeCallbacks in pause or
        // reset stops it.
        this.progressUpdater = new Runnable() { public void run() { if (videoListener != null && mediaPlayer != null && mediaPlayer.isPlaying()) videoListener.videoProgress(mediaPlayer.getCurrentPosition()); if (handler != null) handler.postDelayed(this, 50L); } };
        this.bufferingStarted = false;
        this.bufferingEnded = false;
        this.stopOnReset = false;
        this.setKeepScreenOn(true);
        this.videoSettings = settings;
        this.backgroundColor = backgroundColor;
        // With no response, no close button is added and the background is not set from an ad
        // response.
        this.initViews(context, (MNGRequestAdResponse)null);
    }

    private void setupAudioManager(Context context) {
        this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        this.audioFocusHandler = new AudioFocusHandler(this);
    }

    private void setupControlLayer(Context context) {
        this.controlLayer = new VideoEndCardLayout(context);
        this.controlLayer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This handler receives the companion and audio events that CompletionListener and
        // ControlClickListener send through companionList.
        this.controlLayer.companionList.add(new VideoEventHandler(this, 1));
        this.controlLayer.setFallbackClick(new VideoClickListener(this, 0));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTextureView(Context context) {
        this.textureView = new TextureView(context);
        // Width starts as wrap-content and height as match-parent, centred, until
        // updateVideoLayout sets fitted values. The click mask gets this same params object, so
        // size changes made through the texture's params reach the mask as well.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.textureView.setLayoutParams(params);
        this.textureView.setId(R.id.blurClickMaskId);
        this.clickMask = new FrameLayout(context);
        this.clickMask.setLayoutParams(params);
        this.clickMask.setOnClickListener(new VideoClickListener(this, 1));
    }

    public final void reset() {
        VideoEndCardLayout endCard = this.controlLayer;
        // End-card children and references are dropped first; the player is stopped and released
        // only afterwards.
        endCard.removeAllViews();
        if (endCard.companionList != null) {
            endCard.companionList.clear();
        }

        if (endCard.soundButton != null) {
            endCard.soundButton = null;
        }

        if (endCard.replayButton != null) {
            endCard.replayButton = null;
        }

        if (endCard.companionContainer != null) {
            endCard.companionContainer = null;
        }

        if (endCard.firstCompanion != null) {
            endCard.firstCompanion = null;
        }

        if (endCard.secondCompanion != null) {
            endCard.secondCompanion = null;
        }

        if (endCard.companionImage != null) {
            endCard.companionImage = null;
        }

        if (endCard.vastConfiguration != null) {
            endCard.vastConfiguration = null;
        }

        if (endCard.fadeView != null) {
            endCard.fadeView = null;
        }

        // stop throws IllegalStateException in player states that do not allow stopping; the
        // exception is logged and release still follows.
        if (this.stopOnReset && this.mediaPlayer != null) {
            try {
                this.mediaPlayer.stop();
            } catch (Exception e) {
                MNGDebugLog.d("MNGBlurVideoView", "Exception" + e.getMessage());
            }
        }

        if (this.handler != null && this.progressUpdater != null) {
            this.handler.removeCallbacks(this.progressUpdater);
        }

        if (this.audioManager != null) {
            this.audioManager.abandonAudioFocus(this.audioFocusHandler);
        }

        // With handler and progressUpdater null, later calls to play or pause skip progress
        // posting instead of failing.
        this.progressUpdater = null;
        this.handler = null;
        if (this.mediaPlayer != null) {
            // A released MediaPlayer cannot be reused, so the field is nulled. Since the child
            // views are removed too, initViews must run again before setMediaData, which needs the
            // progress bar and texture view.
            this.mediaPlayer.release();
        }

        this.mediaPlayer = null;
        this.videoListener = null;
        this.removeAllViews();
        this.textureView = null;
        this.coverImage = null;
        this.closeButton = null;
        this.progressBar = null;
        this.coverView = null;
        this.clickMask = null;
        // videoInfoListener, controlLayer and videoSettings survive a reset.
        this.audioManager = null;
    }

    public final void initViews(Context context, MNGRequestAdResponse response) {
        this.setupAudioManager(context);
        this.setupTextureView(context);
        this.setupControlLayer(context);
        this.coverView = new View(context);
        this.coverView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Stays black until SurfaceTextureHandler sets its alpha or background colour once the
        // surface is ready.
        this.coverView.setBackgroundColor(Color.BLACK);
        this.coverImage = new ImageView(context);
        this.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.coverImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.progressBar = new ProgressBar(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.progressBar.setLayoutParams(params);
        this.progressBar.setVisibility(GONE);
        // The order of the adds is the drawing order, with later views on top: the end-card layer
        // covers the video and click mask, and the close button, when present, sits above
        // everything.
        this.addView(this.coverImage);
        this.addView(this.coverView);
        this.addView(this.textureView);
        this.addView(this.clickMask);
        this.addView(this.progressBar);
        this.addView(this.controlLayer);
        if (response != null) {
            this.closeButton = new CountdownCircleView(this.getContext(), response.getCloseImageUrl());
            this.closeButton.setOnClickListener(new app.ui.ViewClickListener(this, 6));
            // The close button starts hidden; its position and the view background come from the
            // ad response.
            this.closeButton.setVisibility(GONE);
            this.addView(this.closeButton, DisplayUtils.createPositionParams(response.getClosePosition()));
            this.setBackgroundColor(response.getBackground());
        }
    }

    public final void pause() {
        // playbackActive is left set, so when window focus returns, onWindowFocusChanged plays
        // again.
        this.paused = true;
        this.playing = false;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
        }

        if (this.videoListener != null) {
            this.videoListener.videoPaused();
        }

        if (this.handler != null && this.progressUpdater != null) {
            this.handler.removeCallbacks(this.progressUpdater);
        }

    }

    public final void play() {
        // A call while already playing does nothing, so focus requests and listener callbacks are
        // not repeated when window focus returns.
        if (!this.playing) {
            if (this.volume > 0.0F && this.audioManager != null) {
                // Focus is requested only when audible.
                this.audioManager.requestAudioFocus(this.audioFocusHandler, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }

            this.controlLayer.showEndCard();
            this.updateVideoLayout();
            // This flag is set before the MediaPlayer check, so a play that comes before the
            // surface exists still marks playback active, and SurfaceTextureHandler calls play
            // again once the surface arrives.
            this.playbackActive = true;
            if (this.mediaPlayer != null) {
                this.mediaPlayer.start();
                if (this.handler != null && this.progressUpdater != null) {
                    this.handler.post(this.progressUpdater);
                }

                // Buffer start is reported once per cycle; BufferingListener clears
                // bufferingStarted when the buffer reaches 100 percent, so a later play can report
                // it again.
                if (!this.bufferingStarted && this.videoInfoListener != null) {
                    this.videoInfoListener.videoBufferStart();
                    this.bufferingStarted = true;
                    this.bufferingEnded = false;
                }
            }

            // paused tells a resume apart from a first start; videoPlay receives playing, which is
            // always false here because the guard above passed.
            if (this.paused) {
                if (this.videoListener != null) {
                    this.videoListener.videoResumed();
                }
            } else if (this.videoListener != null) {
                this.videoListener.videoPlay(this.playing);
            }

            this.paused = false;
            this.playing = true;
        }

    }

    // Fits the video into this view; waits for a layout pass when sizes are not known yet.
    public final void updateVideoLayout() {
        // Worked case: a 1920x1080 video in a 1080x1920 view gives a widthScale of 0.5625 and a
        // heightScale of about 1.78. The smaller scale, 0.5625, fits the width, so the texture
        // becomes 1080x607 and is letterboxed.
        float videoWidth = 0.0F;
        float videoHeight = 0.0F;
        if (this.mediaPlayer != null) {
            videoWidth = this.mediaPlayer.getVideoWidth();
            videoHeight = this.mediaPlayer.getVideoHeight();
        }

        // A zero size means the view has not been laid out or the video is not yet prepared; the
        // onPrepared callback and layoutWatcher both call this method again.
        if (this.getHeight() != 0 && this.getWidth() != 0 && videoHeight != 0.0F && videoWidth != 0.0F) {
            float widthScale = (float)this.getWidth() / videoWidth;
            float heightScale = (float)this.getHeight() / videoHeight;
            float scale = Math.min(widthScale, heightScale);
            if (scale != 0.0F) {
                LayoutParams params = (LayoutParams)this.textureView.getLayoutParams();
                params.width = (int)(videoWidth * scale);
                params.height = (int)(videoHeight * scale);
                this.textureView.setLayoutParams(params);
                VideoEndCardLayout endCard = this.controlLayer;
                MNGVideoSettings settings = this.videoSettings;
                settings.getClass();

                float opacity;
                try {
                    opacity = Float.valueOf(settings.opacity);
                } catch (NumberFormatException e) {
                    opacity = 0.0F;
                }

                if (endCard.fadeView != null) {
                    // The fade overlay gets the texture's own params object, so it covers exactly
                    // the video area, and it starts at the configured opacity. The FadeAnimation
                    // is created only once, from the first opacity seen.
                    endCard.fadeView.setLayoutParams(params);
                    endCard.fadeView.setAlpha(opacity);
                    if (endCard.spinner == null) {
                        endCard.spinner = new FadeAnimation(endCard, endCard.fadeView, opacity);
                    }
                }
            }
        } else if (!this.layoutListenerAdded) {
            this.layoutListenerAdded = true;
            this.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutWatcher);
        }

    }

    public MNGCompanionAdConfiguration getCompanionConfig() {
        return this.controlLayer.getCompanionConfig();
    }

    public int getMediaDuration() {
        // -1 means there is no player; MediaPlayer.getDuration can also return -1 when no duration
        // is available.
        return this.mediaPlayer != null ? this.mediaPlayer.getDuration() : -1;
    }

    public int getMediaProgress() {
        return this.mediaPlayer != null ? this.mediaPlayer.getCurrentPosition() : 0;
    }

    public float getMediaVolume() {
        // Returns the view's volume field, not a value read from the MediaPlayer.
        return this.volume;
    }

    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A configuration change such as a rotation resizes this view, so the video is fitted
        // again after the next layout pass.
        if (!this.layoutListenerAdded) {
            this.layoutListenerAdded = true;
            this.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutWatcher);
        }

    }

    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus pauses or resumes only when playback had been started, and play's own guard
        // keeps a resume from repeating its work.
        if (hasFocus) {
            if (this.playbackActive) {
                this.play();
            }
        } else if (this.playbackActive) {
            this.pause();
        }

    }

    public void setCoverPlaceholder(Bitmap bitmap) {
        // Only stored here; CompletionListener uses it as the end-card image when it is not
        // recycled.
        this.coverBitmap = bitmap;
    }

    public void setMediaData(String source) throws IOException {
        // The spinner stays visible until the onPrepared or onError callback hides it.
        this.progressBar.setVisibility(VISIBLE);
        this.mediaPlayer = new MediaPlayer();
        String audioMode = this.videoSettings.audioMode;
        int modeIndex = -1;
        // Maps audioMode to 0 for "on", 1 for "auto" and 2 for "muted". Any other value, including
        // a different case, leaves -1, so no volume is applied and volume keeps its earlier value;
        // a null audioMode throws NullPointerException.
        switch(audioMode.hashCode()) {
            case 3551:
                if (audioMode.equals("on")) {
                    modeIndex = 0;
                }
                break;
            case 3005871:
                if (audioMode.equals("auto")) {
                    modeIndex = 1;
                }
                break;
            case 104264043:
                if (audioMode.equals("muted")) {
                    modeIndex = 2;
                }
        }

        switch(modeIndex) {
            case 0:
                if (this.controlLayer != null) {
                    this.controlLayer.unmute();
                }

                this.volume = 1.0F;
                this.mediaPlayer.setVolume(1.0F, 1.0F);
                break;
            case 1:
                // Auto mutes when the ring stream is at 0. Otherwise it unmutes the player and
                // sets the volume field to 1.
                if (this.audioManager.getStreamVolume(AudioManager.STREAM_RING) == 0) {
                    if (this.controlLayer != null) {
                        this.controlLayer.mute();
                    }

                    this.volume = 0.0F;
                    this.mediaPlayer.setVolume(0.0F, 0.0F);
                } else {
                    if (this.controlLayer != null) {
                        this.controlLayer.unmute();
                    }

                    this.volume = 1.0F;
                    this.mediaPlayer.setVolume(1.0F, 1.0F);
                }
                break;
            case 2:
                if (this.controlLayer != null) {
                    this.controlLayer.mute();
                }

                this.volume = 0.0F;
                this.mediaPlayer.setVolume(0.0F, 0.0F);
        }

        // setDataSource passes IOException on to the caller; by then the new MediaPlayer is
        // already stored and the progress bar is visible.
        this.mediaPlayer.setDataSource(source);
        // Once the video is prepared its size is known, so the layout is fitted again before the
        // listener hears videoPrepared.
        this.mediaPlayer.setOnPreparedListener(mp -> { if (this.progressBar != null) this.progressBar.setVisibility(GONE); this.updateVideoLayout(); if (this.videoListener != null) this.videoListener.videoPrepared(); });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        this.mediaPlayer.setOnErrorListener((mp, what, extra) -> { if (this.progressBar != null) this.progressBar.setVisibility(GONE); if (this.videoListener != null) this.videoListener.videoError(); return true; });
        this.mediaPlayer.setOnCompletionListener(new CompletionListener(this, 1));
        this.mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
        this.textureView.setSurfaceTextureListener(new SurfaceTextureHandler(this));
        // prepareAsync returns at once; preparation finishes through the onPrepared callback set
        // above.
        this.mediaPlayer.prepareAsync();
    }

    public void setVideoInfoListener(VideoInfoListener listener) {
        this.videoInfoListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    /**
     * Skips initViews and the settings, leaving every child view, the audio manager, the handler
     * and the progress updater null.
     */
    public VideoPlayerView(Context context) {
        super(context);
    }
}
