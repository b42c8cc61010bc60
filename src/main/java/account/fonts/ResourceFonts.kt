package account.fonts

import androidx.annotation.FontRes
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** Font families of the app's font resources, for the Java theme defaults (Compose's Font(resId) is not callable from Java). */
object ResourceFonts {
    /** The family of the one font in the resource [resId]. */
    @JvmStatic
    fun family(@FontRes resId: Int): FontFamily = FontFamily(Font(resId))
}
