package weather.legend

import androidx.compose.ui.graphics.Color
import weather.WindValue

data class WindGustStorm(
    override val value: WindValue,
    val textColor: Color?,
    val backgroundColor: Color,
    val hasLightning: Boolean = true,
): SwitchableLayer {
    /**
     * backgroundColor is required, so minimum is never null here.
     */
    override val minimum: Color
        get() = backgroundColor
    override val maximum: Color?
        get() = textColor
    /**
     * Always true, whatever hasLightning holds.
     */
    override val isEnabled: Boolean
        get() = true
}
