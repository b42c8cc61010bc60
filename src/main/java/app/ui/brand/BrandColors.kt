package app.ui.brand

import androidx.compose.ui.graphics.Color

/**
 * Rubric label colours (for app.editorial.RubricItem, its one caller): the night-blue
 * style for the STOP_OVER rubric, the sun one (dark amber, so white reads on it) for every other rubric, and the Material 3
 * baseline "on" colours painted over them.
 */
object BrandColors {
    val nightBlue = Color(0xFF021B5F)
    val sunYellow = Color(0xFFB45309)
    /** Material 3 baseline light scheme onPrimary (Primary100). */
    val m3OnPrimary = Color(0xFFFFFFFF)
    /** Material 3 baseline light scheme onSecondary (Secondary100). */
    val m3OnSecondary = Color(0xFFFFFFFF)
}
