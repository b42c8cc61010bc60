/*
 * Input for the video-list purchase flow, naming the video.
 */
package app.bulletin.video

import com.zenvitix.marine.data.network.models.VideosMedia

data class VideoCheckSubscriptionRequest(val video: VideosMedia)
