/*
 * A bulletin entry holding one coordinate; equality compares that coordinate alone.
 */
package weather

data class MapRainForecastEntry(val coordinate: GeoCoordinates) : BulletinEntry()
