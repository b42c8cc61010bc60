/*
 * A bulletin entry holding a coordinate plus a flag marking coastal areas.
 */
package weather

data class PelneTroEntry(
    val coordinate: GeoCoordinates,
    val isCoastalArea: Boolean
) : BulletinEntry()
