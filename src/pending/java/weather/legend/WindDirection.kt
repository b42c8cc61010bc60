package weather.legend

import androidx.compose.ui.graphics.Color
import app.ui.color.MarineColors
import weather.Direction

/**
 * Unlike the swell and wave directions, imageColor defaults to MarineColors.NAVY here.
 */
data class WindDirection(
    override val value: Direction,
    val imageColor: Color = MarineColors.NAVY,
) : TimedValue {
    override val timestamp: Color
        get() = imageColor
}
