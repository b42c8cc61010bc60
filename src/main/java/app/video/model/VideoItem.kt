package app.video.model

/**
 * A single video: its id, title and optional thumbnail URL.
 */
data class VideoItem(
    val id: String,
    val title: String,
    val thumbnailUrl: String?,
    /** The video's link can't be played by the app's player (it opens elsewhere). */
    val unsupportedLink: Boolean = false,
)
