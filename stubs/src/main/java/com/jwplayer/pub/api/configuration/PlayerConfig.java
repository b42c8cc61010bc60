package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

/**
 * Stand-in for com.jwplayer.pub.api.configuration.PlayerConfig of the JW Player SDK (not served by Maven Central):
 * the playlist and autostart the app sets up its player with.
 */
public class PlayerConfig {
    private final List<PlaylistItem> playlist;
    private final Boolean autostart;

    private PlayerConfig(List<PlaylistItem> playlist, Boolean autostart) {
        this.playlist = playlist;
        this.autostart = autostart;
    }

    public static class Builder {
        private List<PlaylistItem> playlist;
        private Boolean autostart;

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public Builder autostart(Boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(playlist, autostart);
        }
    }
}
