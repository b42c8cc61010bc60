/*
 * Holds a Celsius reading with optional colors; getMinimum exposes the background color and
 * getTimedValue the reading.
 */
package weather.legend

import androidx.compose.ui.graphics.Color
import weather.Celsius

data class FeltTemperature(
    val value: Celsius,
    val textColor: Color?,
    val backgroundColor: Color?,
) : TemperatureItemBase() {
    override fun getMinimum(): Color? = backgroundColor
    override fun getTimedValue(): Celsius = value
}
