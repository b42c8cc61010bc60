package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** One colour scheme of the app theme: the primary and secondary text colours. */
class ThemeColors(val primaryText: Color, val secondaryText: Color)

/**
 * The app theme's light and dark colour schemes, and the local through which app.ui.helpers.AppUtils.provideTheme
 * hands the active one to its content (light without a provider).
 */
object ThemeColorSchemes {
    @JvmField
    val Light = ThemeColors(primaryText = Color(0xFF1B1B1F), secondaryText = Color(0xFF5E5E62))

    @JvmField
    val Dark = ThemeColors(primaryText = Color(0xFFE4E2E6), secondaryText = Color(0xFFC7C6CA))

    @JvmField
    val LocalThemeColors: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { Light }
}

/** The app theme's default text styles, the same as [LocalAppTypography]'s default. */
object ThemeTypographies {
    @JvmField
    val Default = AppTypography(body = TextStyle(fontSize = 14.sp), caption = TextStyle(fontSize = 12.sp))
}
