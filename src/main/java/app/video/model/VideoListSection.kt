package app.video.model

/**
 * A titled group of [VideoItem]s.
 */
data class VideoListSection(
    val id: String,
    val title: String,
    val videos: ArrayList<VideoItem>,
)
