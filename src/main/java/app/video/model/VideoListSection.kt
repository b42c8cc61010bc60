package app.video.model

/**
 * A titled group of [VideoItem]s.
 */
data class VideoListSection(
    val id: String,
    val title: String,
    val videos: ArrayList<VideoItem>,
) {
    /** A section of the given videos (copied into the section's own list). */
    constructor(id: String, title: String, videos: List<VideoItem>) : this(id, title, ArrayList(videos))
}
