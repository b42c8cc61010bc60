package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Statics around Compose's Color constructors for Java callers that hold a colour as its packed
 * Long (the Color value class itself can't be named from Java).
 */
object ColorConverter {
    /** Packs a 0xAARRGGBB value as a Compose colour, as ColorKt.Color(Long) does. */
    @JvmStatic
    fun toColor(argb: Long): Long = Color(argb).value.toLong()
}
