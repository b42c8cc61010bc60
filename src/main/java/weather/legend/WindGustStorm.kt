/*
 * Holds a wind value whose background color is non-null, so getMinimum never returns null.
 */
package weather.legend

import androidx.compose.ui.graphics.Color
import weather.WindValue

data class WindGustStorm(
    val value: WindValue,
    val textColor: Color?,
    val backgroundColor: Color,
    val hasLightning: Boolean = true,
): SwitchableLayer {
    override fun getMinimum(): Color = backgroundColor
    override fun getMaximum(): Color? = textColor
    /**
     * Returns true for every instance; hasLightning, true by default, is not read here.
     */
    override fun isEnabled(): Boolean = true
}
