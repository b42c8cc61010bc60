/*
 * A bulletin entry pairing a coordinate with an optional, untyped list of parameter IDs.
 */
package weather

data class MapWeatherForecastEntry(
    val coordinate: GeoCoordinates,
    val parameterIds: List<*>?
) : BulletinEntry()
