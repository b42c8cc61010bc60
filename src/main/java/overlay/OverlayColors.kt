package overlay

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Colours of the map overlay selector (packed Color values): the title, and the icon and text of each overlay, selected or not. */
class OverlayColors(
    @JvmField val title: Long,
    @JvmField val icon: Long,
    @JvmField val selectedIcon: Long,
    @JvmField val text: Long,
    @JvmField val selectedText: Long
)

/** The overlay colours of the composition; the default is dark text and grey icons, blue when selected. */
val LocalOverlayColors = staticCompositionLocalOf {
    OverlayColors(
        title = Color(0xFF1B1B1F).value.toLong(),
        icon = Color(0xFF8A8A8E).value.toLong(),
        selectedIcon = Color(0xFF1565C0).value.toLong(),
        text = Color(0xFF1B1B1F).value.toLong(),
        selectedText = Color(0xFF1565C0).value.toLong()
    )
}
