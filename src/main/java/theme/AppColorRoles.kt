package theme

import androidx.compose.ui.graphics.Color

/** A background colour and the colour of content on it, as packed Color values. */
class ColorRole(private val background: Long, private val foreground: Long) {
    fun background(): Long = background

    fun foreground(): Long = foreground
}

/** Neutral surfaces: a white background under the primary text colour. */
fun AppColors.neutral(): ColorRole = ColorRole(Color.White.value.toLong(), textPrimary().value.toLong())

/** Primary accents: the primary text colour, with white content on it. */
fun AppColors.primary(): ColorRole = ColorRole(textPrimary().value.toLong(), Color.White.value.toLong())
