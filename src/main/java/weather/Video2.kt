package weather

/**
 * [id] The video identifier.
 * [type] The video type.
 * [title] The title of the video.
 * [thumbnail] The thumbnail of the video.
 * [url] The URL of the video.
 */
data class Video2(val id: Int, val type: Int, val title: String, val thumbnail: String, val url: String)
