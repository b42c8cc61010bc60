/*
 * Wraps a Direction with an image color that defaults to deep blue; getTimestamp returns that
 * color's packed bits as a Long.
 */
package weather.legend

import androidx.compose.ui.graphics.Color
import app.ui.color.MarineColors
import weather.Direction

data class SwellDirection(
    val value: Direction,
    val imageColor: Color = Color(MarineColors.DEEP_BLUE.toULong()),
) : TimedValue {
    override fun getDirection(): Direction = value
    override fun getTimestamp(): Long = imageColor.value.toLong()
}
