package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for com.google.ads.interactivemedia.v3.api.player.AdProgressProvider of the Google IMA
 * SDK (interactivemedia is not available to this build): the current ad's playback progress.
 */
public interface AdProgressProvider {
    VideoProgressUpdate getAdProgress();
}
