package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The app's palette: the Material 3 colour scheme of the theme that wraps the screen
 * (MeteoMarineTheme), read the way a composition local is read (LocalPalette.current).
 */
object LocalPalette {
    val current: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme
}
