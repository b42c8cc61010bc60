/*
 * Holds one weather reading for a live schedule, at an offset in minutes from a reference
 * timestamp.
 */
package schedule.live

import weather.legend.WeatherNebulosity
import java.time.ZonedDateTime
import weather.Temperature
import weather.Wave
import weather.Wind
import weather.legend.RainRiskItem
import weather.legend.SwellHeight
import weather.legend.WeatherPressure
import weather.legend.WeatherVisibilityItem

data class LiveSchedule(
    val minutes: Int,
    val nebulosity: WeatherNebulosity,
    val temperature: Temperature,
    val wind: Wind,
    val wave: Wave?,
    val swellHeight: SwellHeight?,
    val weatherPressure: WeatherPressure,
    val weatherVisibility: WeatherVisibilityItem,
    val rainRisk: RainRiskItem,
    val seaCode: Int?,
    val referenceTimestamp: ZonedDateTime,
)
