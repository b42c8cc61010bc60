package weather

import java.time.LocalDate
import weather.legend.WeatherNebulosity

/**
 * Basic configuration for daily forecast info on a given day.
 *
 * [date] The day.
 * [nebulosity] Nebulosity data.
 * [temperature] Temperature data.
 * [wind] Wind data.
 * [alert] Alert for the day, if any.
 */
data class Daily(
    val date: LocalDate,
    val nebulosity: WeatherNebulosity,
    val temperature: Temperature,
    val wind: Wind,
    val alert: Alert2?
)
