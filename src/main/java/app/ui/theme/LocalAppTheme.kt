package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.localization.ThemeColors

/** The colours of the app theme that the account screens read: [iconTint] tints their row icons (chevrons). */
class AppThemeColors(val iconTint: Color)

/** The app theme that [LocalAppTheme] provides. */
class AppThemeValues(val colors: AppThemeColors)

/** The current app theme; by default its icons take the theme's outline grey. */
val LocalAppTheme = staticCompositionLocalOf { AppThemeValues(AppThemeColors(iconTint = Color(ThemeColors.outlineColor.toULong()))) }
