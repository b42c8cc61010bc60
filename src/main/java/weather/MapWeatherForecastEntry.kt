package weather

/**
 * Weather map entry at a coordinate; parameterIds may be null.
 */
data class MapWeatherForecastEntry(
    val coordinate: Coordinates2,
    val parameterIds: List<*>?
) : BulletinEntry()
