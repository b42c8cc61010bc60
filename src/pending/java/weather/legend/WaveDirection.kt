package weather.legend

import androidx.compose.ui.graphics.Color
import app.ui.color.MarineColors
import weather.Direction

/**
 * timestamp returns imageColor; the default is DEEP_BLUE, as for SwellDirection.
 */
data class WaveDirection(
    override val value: Direction,
    val imageColor: Color = MarineColors.DEEP_BLUE,
) : TimedValue{
    override val timestamp: Color
        get() = imageColor
}
