package weather

/**
 * Bulletin action: play the video of the forecast or of its alert.
 */
data class VideoEntry(val video: Video2) : BulletinEntry()
