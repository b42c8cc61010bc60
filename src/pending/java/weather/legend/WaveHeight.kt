package weather.legend

import androidx.compose.ui.graphics.Color
import weather.Height

/**
 * renderer returns value; minimum is backgroundColor, maximum is textColor; both nullable.
 */
data class WaveHeight(
    val value: Height,
    val textColor: Color?,
    val backgroundColor: Color?
) : LegendItemBase() {
    override val renderer: Height
        get() = value
    override val minimum: Color?
        get() = backgroundColor
    override val maximum: Color?
        get() = textColor
}
