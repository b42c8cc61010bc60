package weather

/**
 * Bulletin action: open the spot map around the location.
 */
data class SpotMapEntry(val coordinate: GeoCoordinates) : BulletinEntry()
