package app.media2;

/**
 * What the video screen shows: the base of its states (VideoMediaItem, VideoMediaItemState). A
 * screen's state holds one of them and picks the view by its class.
 */
public abstract class MediaItem {
}
