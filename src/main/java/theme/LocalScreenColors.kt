package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.sections.theme.SectionsColorDefaults
import app.sections.theme.SectionsColorsImpl

/** The colours of a detail screen's media items, from the sections colours of the composition. */
class ScreenColors(val secondaryColor: Color, val mediaExpandBackgroundColor: Color)

/**
 * The detail screen colours, read like a composition local (LocalScreenColors.current): the media expand badge is
 * drawn in the sections' media arrow colour ([ScreenColors.secondaryColor]) with its icon in their media expand
 * background colour.
 */
object LocalScreenColors {
    val current: ScreenColors
        @Composable
        @ReadOnlyComposable
        get() = (SectionsColorDefaults.localColors.current as SectionsColorsImpl).let {
            ScreenColors(Color(it.mediaExpandArrowsColor.toULong()), Color(it.mediaExpandBackgroundColor.toULong()))
        }
}
