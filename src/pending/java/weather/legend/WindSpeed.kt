package weather.legend

import androidx.compose.ui.graphics.Color
import weather.WindValue

/**
 * minimum maps to backgroundColor and maximum to textColor; either may be null.
 */
data class WindSpeed (
    override val value: WindValue,
    val textColor: Color?,
    val backgroundColor: Color?
) : RangedLayer {
    override val minimum: Color?
        get() = backgroundColor
    override val maximum: Color?
        get() = textColor
}
