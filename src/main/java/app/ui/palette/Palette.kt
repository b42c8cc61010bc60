package app.ui.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Colour for content drawn on the palette's surface (menu chevrons, dividers). Disabled content
 * takes Material's 38% alpha.
 */
fun onSurface(disabled: Boolean, palette: ColorScheme): Color =
    if (disabled) palette.onSurface.copy(alpha = 0.38f) else palette.onSurface
