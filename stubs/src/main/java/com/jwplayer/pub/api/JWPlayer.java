package com.jwplayer.pub.api;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.listeners.EventListener;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;

/**
 * Stand-in for com.jwplayer.pub.api.JWPlayer of the JW Player SDK (not served by Maven Central): only the members
 * the app calls (VideoPlayerActivityNew). No player runs here, so no event is ever sent to the listeners.
 */
public interface JWPlayer {
    void setFullscreenHandler(FullscreenHandler handler);

    void setup(PlayerConfig config);

    void addListeners(EventListener listener, EventType... types);

    void removeListeners(EventListener listener, EventType... types);
}
