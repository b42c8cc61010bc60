/*
 * Wraps a UvValue with optional text and background colors as a WeatherItem.
 */
package weather.legend

import androidx.compose.ui.graphics.Color
import weather.UvValue
import weather.WeatherItem

data class WeatherUV(
    val value: UvValue,
    val textColor: Color?,
    val backgroundColor: Color?
) : WeatherItem
