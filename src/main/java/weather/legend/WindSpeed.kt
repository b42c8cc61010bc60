/*
 * Holds a wind speed value with optional colors; getMinimum returns the background color and
 * getMaximum the text color.
 */
package weather.legend

import androidx.compose.ui.graphics.Color
import weather.WindValue

data class WindSpeed (
    val value: WindValue,
    val textColor: Color?,
    val backgroundColor: Color?
) : RangedLayer {
    override fun getMinimum(): Color? = backgroundColor
    override fun getMaximum(): Color? = textColor
}
