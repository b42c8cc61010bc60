package com.jwplayer.pub.api.fullscreen;

/**
 * Stand-in for com.jwplayer.pub.api.fullscreen.FullscreenHandler of the JW Player SDK (not served by Maven Central):
 * the type the app's handler is given to the player as; no player runs, so it is never asked to go full screen.
 */
public interface FullscreenHandler {
}
