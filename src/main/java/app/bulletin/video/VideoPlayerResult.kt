/*
 * Player result. isLimitReached is set when the player returns code -2.
 */
package app.bulletin.video

import com.zenvitix.marine.data.network.models.VideosMedia

data class VideoPlayerResult(val isLimitReached: Boolean, val video: VideosMedia)
