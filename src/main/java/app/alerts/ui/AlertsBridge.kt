package app.alerts.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The library calls of [AlertsComposables] whose JVM names are mangled (their parameters are inline classes), for
 * its Java: dp as their Float values, colours as their Long values.
 */
object AlertsBridge {

    /** Modifier.padding(all). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** Modifier.padding(start, top, end, bottom). */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun roundedCorners(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))

    /** colors.copy(containerColor = container). */
    @JvmStatic
    fun withContainerColor(colors: ButtonColors, container: Long): ButtonColors =
        colors.copy(containerColor = Color(container.toULong()))
}
