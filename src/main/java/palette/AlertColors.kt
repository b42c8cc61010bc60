package palette

import androidx.compose.ui.graphics.Color

/** Colours of the alert levels 1 (yellow), 2 (orange) and 3 (red), their text, and the lightning icon, as packed Color values. */
object AlertColors {
    @JvmField val level1: Long = Color(0xFFFFD600).value.toLong()
    @JvmField val level2: Long = Color(0xFFFF8C00).value.toLong()
    @JvmField val level3: Long = Color(0xFFD32F2F).value.toLong()
    @JvmField val onLevel: Long = Color(0xFF1B1B1F).value.toLong()
    @JvmField val lightning: Long = Color(0xFFFFC107).value.toLong()
}
