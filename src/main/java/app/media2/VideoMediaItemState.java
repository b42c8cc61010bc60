/*
 * A MediaItem pairing a VideosMedia with an enabled flag, both fixed when the item is constructed.
 */
package app.media2;

import com.zenvitix.marine.data.network.models.VideosMedia;

public final class VideoMediaItemState extends MediaItem {
    public final boolean enabled;
    public final VideosMedia video;

    public VideoMediaItemState(VideosMedia video, boolean enabled) {
        this.video = video;
        this.enabled = enabled;
    }
}
