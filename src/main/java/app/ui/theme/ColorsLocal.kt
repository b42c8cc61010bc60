package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The colours of the theme that wraps the screen (its Material 3 colour scheme), read the way a
 * composition local is read (ColorsLocal.current), as [LocalPalette] does.
 */
object ColorsLocal {
    val current: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme
}

/** The colour of a list divider in [colors]: the stronger outline when [emphasized], the soft one otherwise. */
@Suppress("UNUSED_PARAMETER")
fun dividerColor(composer: Composer, emphasized: Boolean, colors: ColorScheme): Color =
    if (emphasized) colors.outline else colors.outlineVariant
