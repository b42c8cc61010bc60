package app.theme

import androidx.compose.ui.graphics.Color
import app.settings.ThemeSettings

/** A divider's colour: light grey on a light theme, dark grey on a dark one; [emphasized] ones one step stronger. */
fun dividerColor(emphasized: Boolean, settings: ThemeSettings): Color = when {
    settings.isDark -> if (emphasized) Color.Gray else Color.DarkGray
    else -> if (emphasized) Color.Gray else Color.LightGray
}
