package com.jwplayer.pub.api.events.listeners;

/**
 * Stand-in for com.jwplayer.pub.api.events.listeners.VideoPlayerEvents of the JW Player SDK
 * (not served by Maven Central). Only the listener types the app names are declared; the app
 * calls none of their callbacks, so they carry no methods here. No player runs, so no event is
 * ever sent.
 */
public interface VideoPlayerEvents {
    interface OnFullscreenListener {
    }

    interface OnControlsListener {
    }
}
