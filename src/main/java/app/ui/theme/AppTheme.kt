package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles, read from the current Material theme: title is its titleLarge and body
 * its bodyMedium, so they follow whatever theme wraps the screen.
 */
object AppTheme {
    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = AppTypography(
            title = MaterialTheme.typography.titleLarge,
            body = MaterialTheme.typography.bodyMedium
        )
}

class AppTypography(val title: TextStyle, val body: TextStyle)
