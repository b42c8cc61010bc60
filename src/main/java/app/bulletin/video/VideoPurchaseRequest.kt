/*
 * Input for the purchase screen opened after the player's viewing limit.
 */
package app.bulletin.video

import com.zenvitix.marine.data.network.models.VideosMedia

data class VideoPurchaseRequest(val video: VideosMedia)
