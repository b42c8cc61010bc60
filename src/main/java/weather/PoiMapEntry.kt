/*
 * A bulletin entry holding one coordinate, and never equal to other entry subclasses.
 */
package weather

data class PoiMapEntry(val coordinate: GeoCoordinates) : BulletinEntry()
