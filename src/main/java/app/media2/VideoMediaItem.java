/*
 * Represents a video as a MediaItem by holding its VideosMedia.
 */
package app.media2;

import com.zenvitix.marine.data.network.models.VideosMedia;

public final class VideoMediaItem extends MediaItem {
    public final VideosMedia video;

    public VideoMediaItem(VideosMedia video) {
        this.video = video;
    }
}
