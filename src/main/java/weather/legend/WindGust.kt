/*
 * Holds a wind gust value with optional colors; getMinimum gives the background color and
 * getMaximum the text color.
 */
package weather.legend

import androidx.compose.ui.graphics.Color
import weather.WindValue

data class WindGust (
    val value: WindValue,
    val textColor: Color?,
    val backgroundColor: Color?,
    val hasLightning: Boolean,
) : SwitchableLayer {
    override fun getMinimum(): Color? = backgroundColor
    override fun getMaximum(): Color? = textColor

    /**
     * Enabled exactly when hasLightning is true.
     */
    override fun isEnabled(): Boolean = hasLightning
}
