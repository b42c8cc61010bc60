/*
 * Wraps a single Nebulosity value as a WeatherItem and carries no colors.
 */
package weather.legend

import weather.Nebulosity
import weather.WeatherItem

data class WeatherNebulosity(
    val value: Nebulosity,
) : WeatherItem
