package weather.legend

import androidx.compose.ui.graphics.Color
import weather.Meters

/**
 * renderer returns value; minimum is backgroundColor, maximum is textColor; both nullable.
 */
data class WindSeaHeight(
    val value: Meters,
    val textColor: Color?,
    val backgroundColor: Color?,
) : LegendItemBase() {
    override fun getRenderer(): Meters = value
    override fun getMinimum(): Color? = backgroundColor
    override fun getMaximum(): Color? = textColor
}
