package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colours for Compose content: the primary text colour, the border colours, the screens' [background] and
 * the [brand] colours.
 */
class AppColors(
    private val textPrimary: Color,
    private val borders: BorderColors,
    private val secondaryText: Color = Color(0xFF5F6368),
    private val compactColors: CompactColors = CompactColors(Color(0xFF0A3D62)),
    val background: Color = Color.White,
    val brand: BrandColors = BrandColors(primary = Color(0xFF1E88E5))
) {
    fun textPrimary(): Color = textPrimary

    /** The colour of secondary texts (a bulletin row's temperature). */
    fun secondaryText(): Color = secondaryText

    /** The colours of the compact bulletin rows. */
    fun compactColors(): CompactColors = compactColors

    fun borders(): BorderColors = borders
}

/** The colours of the compact bulletin: the [background] of its rows (their texts are white). */
class CompactColors(private val background: Color) {
    fun background(): Color = background
}

/** The brand colours: [primary] fills the main buttons and progress indicators. */
class BrandColors(val primary: Color)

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
