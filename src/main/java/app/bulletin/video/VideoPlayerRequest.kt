/*
 * Input for the player launch: subscription flag and video, sent as extras.
 */
package app.bulletin.video

import com.zenvitix.marine.data.network.models.VideosMedia

data class VideoPlayerRequest(val hasSubscription: Boolean, val video: VideosMedia)
