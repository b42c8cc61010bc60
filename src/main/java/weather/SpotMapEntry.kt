package weather

/**
 * Bulletin action: open the spot map around the location.
 */
data class SpotMapEntry(val coordinate: Coordinates2) : BulletinEntry()
