package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The app's colours for Compose screens, read from the current Material colour scheme: text is
 * its onSurface, the primary background its surface, so they follow whatever theme wraps the screen.
 */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = AppColors(
            textColor = MaterialTheme.colorScheme.onSurface,
            background = BackgroundColors(primary = MaterialTheme.colorScheme.surface)
        )
}

class AppColors(val textColor: Color, val background: BackgroundColors)

class BackgroundColors(val primary: Color)
