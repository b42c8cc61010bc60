package app.state

import com.zenvitix.marine.data.network.models.VideosMedia

/**
 * The data class holds the necessary information to start the video player.
 *
 * @param video The video to be played.
 * @param hasSubscription A boolean indicating whether the user has a subscription.
 */
data class StartPlayerSettings(
  val video: VideosMedia,
  val hasSubscription: Boolean
)
