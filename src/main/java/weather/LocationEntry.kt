package weather

/**
 * Bulletin action: open the location in the sister app.
 */
data class LocationEntry(val entityId: Long, val typeId: Int) : BulletinEntry()
