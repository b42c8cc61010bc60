package weather

import weather.legend.WindDirection
import weather.legend.WindGust
import weather.legend.WindSpeed

/**
 * Wind data that defines speed, gusts and direction.
 */
data class Wind(val speed: WindSpeed, val gust: WindGust, val direction: WindDirection)
