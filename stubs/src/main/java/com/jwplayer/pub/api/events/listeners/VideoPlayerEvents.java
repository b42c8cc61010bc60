package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.TimeEvent;

/**
 * Stand-in for com.jwplayer.pub.api.events.listeners.VideoPlayerEvents of the JW Player SDK
 * (not served by Maven Central). Only the listener types the app names are declared, with the callbacks the app
 * implements (ready, time). No player runs, so no event is ever sent.
 */
public interface VideoPlayerEvents {
    interface OnFullscreenListener {
    }

    interface OnControlsListener {
    }

    interface OnReadyListener extends EventListener {
        void onReady(ReadyEvent readyEvent);
    }

    interface OnTimeListener extends EventListener {
        void onTime(TimeEvent timeEvent);
    }
}
