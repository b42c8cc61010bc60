/*
 * Reacts to the end of media playback in one of two ways, chosen by mode. With mode 0 it only
 * forwards completion to the listener held by the RequestQueueManager view. Otherwise it treats
 * the view as a VideoPlayerView. If that player has an end-card layer, it reveals the replay
 * button and fade overlay and starts the fade-in. It then shows a companion that suits the current
 * orientation or, failing that, a still image taken from the cover bitmap or the last video frame,
 * and tells every handler in the companion list which case was taken. Finally it reports
 * completion and gives up audio focus.
 */
package com.soltebex.sdk.perf.video;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltebex.sdk.perf.vast.VideoEventHandler;
import com.soltebex.sdk.perf.video.util.FadeAnimation;
import com.soltebex.sdk.perf.video.util.VideoEndCardLayout;
import com.soltebex.sdk.perf.video.util.VideoPlayerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    // 0: the view is a RequestQueueManager, otherwise a VideoPlayerView
    public final int mode;
    /**
     * Cast in onCompletion according to mode, so a view whose type does not match the mode throws
     * ClassCastException there.
     */
    public final View view;

    public final void onCompletion(MediaPlayer player) {
        switch(this.mode) {
            case 0:
                com.soltebex.sdk.perf.video.util.VideoListener listener = ((RequestQueueManager)this.view).listener;
                if (listener != null) {
                    listener.videoCompleted();
                }

                return;
            default:
                VideoPlayerView playerView = (VideoPlayerView)this.view;
                if (playerView.controlLayer != null) {
                    Bitmap lastFrame;
                    // TextureView.getBitmap captures the frame currently on screen, which after
                    // completion is the final frame; with no texture view there is no frame to
                    // use.
                    if (playerView.textureView != null) {
                        lastFrame = playerView.textureView.getBitmap();
                    } else {
                        lastFrame = null;
                    }

                    VideoEndCardLayout endCard = playerView.controlLayer;
                    int backgroundColor = playerView.backgroundColor;
                    Bitmap cover;
                    // A recycled bitmap can no longer be drawn, so it counts as having no cover at
                    // all.
                    if (playerView.coverBitmap != null && !playerView.coverBitmap.isRecycled()) {
                        cover = playerView.coverBitmap;
                    } else {
                        cover = null;
                    }

                    ImageView replayButton = endCard.replayButton;
                    if (replayButton != null) {
                        replayButton.setVisibility(View.VISIBLE);
                    }

                    View fadeView = endCard.fadeView;
                    if (fadeView != null) {
                        fadeView.setVisibility(View.VISIBLE);
                    }

                    FadeAnimation animation = endCard.spinner;
                    if (animation != null) {
                        // Clearing fadingOut makes FadeAnimation ramp alpha up from 0 to its
                        // target instead of down to 0.
                        animation.fadingOut = false;
                        animation.view.startAnimation(animation);
                    }

                    ArrayList handlers = endCard.companionList;
                    // The companion is chosen by the orientation at the moment of completion; any
                    // orientation other than portrait or landscape goes straight to the
                    // still-image fallback.
                    int orientation = endCard.getContext().getResources().getConfiguration().orientation;
                    RelativeLayout.LayoutParams params;
                    // A companion is shown only once it reports loaded, and the fade overlay is
                    // hidden so it does not dim the companion.
                    if (orientation == Configuration.ORIENTATION_PORTRAIT && endCard.firstCompanion != null && endCard.firstCompanion.loaded) {
                        endCard.firstCompanion.setVisibility(View.VISIBLE);
                        fadeView = endCard.fadeView;
                        if (fadeView != null) {
                            fadeView.setVisibility(View.GONE);
                        }

                        // handlers is the end card's companionList; each one hears which companion
                        // case was taken.
                        Iterator<VideoEventHandler> it = handlers.iterator();

                        while(it.hasNext()) {
                            it.next().handleEvent("video_companion_event_portrait");
                        }
                    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE && endCard.secondCompanion != null && endCard.secondCompanion.loaded) {
                        endCard.secondCompanion.setVisibility(View.VISIBLE);
                        fadeView = endCard.fadeView;
                        if (fadeView != null) {
                            fadeView.setVisibility(View.GONE);
                        }
                        Iterator<VideoEventHandler> it = handlers.iterator();

                        while(it.hasNext()) {
                            it.next().handleEvent("video_companion_event_landscape");
                        }
                    } else {
                        if (endCard.companionImage != null) {
                            endCard.companionImage.setVisibility(View.VISIBLE);
                            endCard.companionImage.setBackgroundColor(backgroundColor);
                        }

                        // Starts as match-parent in both directions and centred.
                        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        // The cover wins over the last frame whenever both exist. Worked case: a
                        // 1280x720 cover with a 1280x720 frame sizes the image to exactly
                        // 1280x720; a 640x360 cover leaves the params match-parent, and the cover
                        // is still shown.
                        if (cover != null && lastFrame != null) {
                            if (cover.getHeight() == lastFrame.getHeight() && cover.getWidth() == lastFrame.getWidth()) {
                                params.height = lastFrame.getHeight();
                                params.width = lastFrame.getWidth();
                            }

                            if (endCard.companionImage != null) {
                                endCard.companionImage.setImageBitmap(cover);
                            }
                        } else if (lastFrame != null) {
                            params.height = lastFrame.getHeight();
                            params.width = lastFrame.getWidth();
                            if (endCard.companionImage != null) {
                                endCard.companionImage.setImageBitmap(lastFrame);
                            }
                        } else if (cover != null && endCard.companionImage != null) {
                            endCard.companionImage.setImageBitmap(cover);
                        }

                        // The params are applied even when neither bitmap exists, which leaves the
                        // image match-parent and centred.
                        if (endCard.companionImage != null) {
                            endCard.companionImage.setLayoutParams(params);
                        }

                        Iterator<VideoEventHandler> fallbackIterator = handlers.iterator();

                        while(fallbackIterator.hasNext()) {
                            fallbackIterator.next().handleEvent("video_companion_event_fallback");
                        }
                    }
                }

                // These two steps run whether or not the player has an end-card layer.
                if (playerView.videoListener != null) {
                    playerView.videoListener.videoCompleted();
                }

                if (playerView.audioManager != null) {
                    // Releases the focus that play requests when the volume is above zero.
                    playerView.audioManager.abandonAudioFocus(playerView.audioFocusHandler);
                }
        }
    }

    /**
     * mode decides how view is cast in onCompletion: 0 expects a RequestQueueManager, any other
     * value a VideoPlayerView.
     */
    public CompletionListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }
}
