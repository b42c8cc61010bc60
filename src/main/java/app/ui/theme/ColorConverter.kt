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

    /** Packs an android.graphics.Color int (0xAARRGGBB) as a Compose colour, as ColorKt.Color(Int) does. */
    @JvmStatic
    fun fromArgb(argb: Int): Long = Color(argb).value.toLong()
}
