package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily

/** The font families of the form screens, provided to their composition. */
object FontLocals {

    /** Section headers are set in [headerFont], field labels and values in [labelFont]. */
    class Fonts(val headerFont: FontFamily, val labelFont: FontFamily)

    /** The form fonts of the composition; without a provider, the platform's default family for both. */
    @JvmField
    val localFonts: ProvidableCompositionLocal<Fonts> = staticCompositionLocalOf { Fonts(FontFamily.Default, FontFamily.Default) }
}
