package app.settings

import androidx.compose.runtime.staticCompositionLocalOf

/** The theme settings of the screen: whether it is drawn dark. */
class ThemeSettings(val isDark: Boolean)

/** The theme settings of the composition; light by default. */
val LocalThemeSettings = staticCompositionLocalOf { ThemeSettings(isDark = false) }
