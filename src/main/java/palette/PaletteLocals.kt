package palette

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The colours of a component palette: its background and content colours. */
class PaletteColors(val background: Color, val content: Color)

/** The text style of a component palette: the font family of its texts. */
class PaletteStyle(val fontFamily: FontFamily)

/**
 * The locals through which app.ui.helpers.AppUtils.provideComponentTheme hands a component its palette colours
 * (light or dark) and style; without a provider, black on white in the default font.
 */
object PaletteLocals {
    @JvmField
    val LocalPaletteColors: ProvidableCompositionLocal<PaletteColors> =
        staticCompositionLocalOf { PaletteColors(background = Color.White, content = Color.Black) }

    @JvmField
    val LocalPaletteStyle: ProvidableCompositionLocal<PaletteStyle> =
        staticCompositionLocalOf { PaletteStyle(FontFamily.Default) }
}
