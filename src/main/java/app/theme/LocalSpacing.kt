package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.localization.Spacing
import app.ui.localization.SpacingDefaults

/** The spacing scale of the composition; without a provider, the shared default scale. */
object LocalSpacing {
    @JvmField
    val local: ProvidableCompositionLocal<Spacing> = staticCompositionLocalOf { SpacingDefaults.defaultSpacing }
}
