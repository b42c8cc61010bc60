/*
 * Defines the contract an ad-controls view model fulfils, combining ad-break, impression,
 * metadata, pause, play and time listeners with fullscreen and controls listeners. The view
 * forwards taps through the click methods and observes ad state, such as messages, skip state,
 * seek bar progress, fullscreen and picture-in-picture visibility, through the LiveData getters.
 * Because the interface extends the listener types, one object both receives player events and
 * publishes the state the view renders.
 */
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public interface VastAdsViewModel extends AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdBreakStartListener,
        AdvertisingEvents.OnAdImpressionListener,
        AdvertisingEvents.OnAdMetaListener,
        AdvertisingEvents.OnAdPauseListener,
        AdvertisingEvents.OnAdPlayListener,
        AdvertisingEvents.OnAdTimeListener,
        VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnControlsListener {

    /**
     * Play, pause, skip, ad view, picture-in-picture and fullscreen taps from the view all enter
     * the model through these handlers.
     */
    void onPlayClicked();

    void onPausedClicked();

    void onSkipClicked();

    void onAdViewClicked();

    void onPipClicked();

    /**
     * The argument carries the fullscreen state requested by the tap.
     */
    void onFullscreenClicked(boolean fullscreen);

    boolean isAdPlaying();

    boolean isAdsControlsDisplayed();

    LiveData getAdMessage();

    LiveData getAdPodMessage();

    LiveData getCombinedAdMessage();

    LiveData getNoCombinedAdMessage();

    LiveData getSkipMessage();

    LiveData getSkipOffSet();

    /**
     * The skip button is described by four separate values: visibility, label, enabled state and
     * offset.
     */
    LiveData isSkipButtonVisible();

    LiveData getSkipButtonLabel();

    LiveData getSkipButtonAdEnabled();

    LiveData getCurrentAdPosition();

    LiveData getClickthroughUrl();

    LiveData getAdDuration(); // Duration of the current ad

    LiveData getSeekBarPosition();

    LiveData getSeekBarDuration();

    LiveData isVisibleUI(); // Indicates if the player's UI is visible

    LiveData isFullscreen(); // Indicates if the player is in fullscreen or not

    LiveData isPipIconVisible(); // Indicates if the picture-in-picture icon should be visible

    LiveData getPlayButtonStatus();

    LiveData getLoadingMessage();

}
