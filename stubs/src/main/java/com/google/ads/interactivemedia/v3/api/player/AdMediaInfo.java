package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for com.google.ads.interactivemedia.v3.api.player.AdMediaInfo of the Google IMA SDK
 * (interactivemedia is not available to this build): the media URL of one ad.
 */
public class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
