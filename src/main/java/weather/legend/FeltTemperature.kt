package weather.legend

import androidx.compose.ui.graphics.Color
import weather.Temperature2

/**
 * minimum takes backgroundColor; textColor is stored but not overridden here.
 */
data class FeltTemperature(
    val value: Temperature2,
    val textColor: Color?,
    val backgroundColor: Color?,
) : TemperatureItemBase() {
    override fun getMinimum(): Color? = backgroundColor
    override fun getTimedValue(): Temperature2 = value
}
