package com.jwplayer.pub.api.media.playlists;

/**
 * Stand-in for com.jwplayer.pub.api.media.playlists.PlaylistItem of the JW Player SDK (not served by Maven Central):
 * a media id and file, as the app builds them.
 */
public class PlaylistItem {
    private final String mediaId;
    private final String file;

    private PlaylistItem(String mediaId, String file) {
        this.mediaId = mediaId;
        this.file = file;
    }

    public static class Builder {
        private String mediaId;
        private String file;

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(mediaId, file);
        }
    }
}
