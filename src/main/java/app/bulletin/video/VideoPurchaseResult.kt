/*
 * Result of the purchase after the player. The player reopens only when both flags are set.
 */
package app.bulletin.video

import com.zenvitix.marine.data.network.models.VideosMedia

data class VideoPurchaseResult(val isComplete: Boolean, val hasSubscription: Boolean, val video: VideosMedia)
