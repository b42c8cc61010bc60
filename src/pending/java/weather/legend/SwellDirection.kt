package weather.legend

import androidx.compose.ui.graphics.Color
import app.ui.color.MarineColors
import weather.Direction

/**
 * timestamp returns imageColor, which defaults to MarineColors.DEEP_BLUE when omitted.
 */
data class SwellDirection(
    override val value: Direction,
    val imageColor: Color = MarineColors.DEEP_BLUE,
) : TimedValue {
    override val timestamp: Color
        get() = imageColor
}
