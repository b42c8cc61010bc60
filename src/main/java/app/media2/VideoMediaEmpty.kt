package app.media2

/** The video screen's state when there is no video to show (the player reported an error code). */
object VideoMediaEmpty : MediaItem()
