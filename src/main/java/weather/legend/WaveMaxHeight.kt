package weather.legend

import androidx.compose.ui.graphics.Color
import weather.Height

/**
 * renderer returns value; minimum is backgroundColor, maximum is textColor; both nullable.
 */
data class WaveMaxHeight(
    val value: Height,
    val textColor: Color?,
    val backgroundColor: Color?,
) : LegendItemBase()  {
    override fun getRenderer(): Height = value
    override fun getMinimum(): Color? = backgroundColor
    override fun getMaximum(): Color? = textColor
}
