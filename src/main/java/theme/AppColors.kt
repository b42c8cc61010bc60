package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colours for Compose content: the primary text colour and the border colours.
 */
class AppColors(private val textPrimary: Color, private val borders: BorderColors) {
    fun textPrimary(): Color = textPrimary

    fun borders(): BorderColors = borders
}

/**
 * The colours of borders: [primary] frames cells and cards.
 */
class BorderColors(private val primary: Color) {
    fun primary(): Color = primary
}

/** The app colours of the composition; the default is dark text with light grey borders. */
val LocalAppColors = staticCompositionLocalOf {
    AppColors(textPrimary = Color(0xFF1B1B1F), borders = BorderColors(primary = Color(0xFFD9D9D9)))
}
