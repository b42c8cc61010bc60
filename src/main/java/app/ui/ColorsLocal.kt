package app.ui

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.localization.AlertsColorScheme

/** The colours of the alert screens, read with composer.consume(ColorsLocal.localColors). */
object ColorsLocal {
    @JvmField
    val localColors = staticCompositionLocalOf { AlertsColorScheme.Default }
}
