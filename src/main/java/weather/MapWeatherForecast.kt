package weather

/**
 * A weather map card: the location it is centred on (its time zone dates the timeline) and the forecast times the
 * card's timeline shows, as epoch milliseconds.
 */
data class MapWeatherForecast(val location: Location2, val forecasts: List<Long>)
