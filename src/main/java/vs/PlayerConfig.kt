package vs

/**
 * What the video player screen is opened with: the stream address, and whether the user is a
 * subscriber (non-subscribers see the subscription prompt after the free preview).
 */
data class PlayerConfig(
    val url: String,
    val isSubscriber: Boolean,
)
