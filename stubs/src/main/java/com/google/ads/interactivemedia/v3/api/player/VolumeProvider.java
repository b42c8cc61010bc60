package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for com.google.ads.interactivemedia.v3.api.player.VolumeProvider of the Google IMA SDK
 * (interactivemedia is not available to this build): the player's volume, 0 to 100.
 */
public interface VolumeProvider {
    int getVolume();
}
