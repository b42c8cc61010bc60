package ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Colours of the map overlays (the model and parameter bars, the info button, the overlay dialog):
 * the bar background, the background while the bar's data loads, and the text drawn on them.
 */
data class MapColors(
    val background: Color,
    val loadingBackground: Color,
    val text: Color,
)

/** Outside a provider, overlays draw translucent black bars (grey while loading) with white text. */
val LocalMapColors = staticCompositionLocalOf {
    MapColors(
        background = Color.Black.copy(alpha = 0.7f),
        loadingBackground = Color.Gray.copy(alpha = 0.7f),
        text = Color.White,
    )
}
