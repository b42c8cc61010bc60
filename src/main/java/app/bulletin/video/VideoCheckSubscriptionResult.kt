/*
 * Result of the video-list purchase. When complete, the player opens.
 */
package app.bulletin.video

import com.zenvitix.marine.data.network.models.VideosMedia

data class VideoCheckSubscriptionResult(val isComplete: Boolean, val hasSubscription: Boolean, val video: VideosMedia)
