/*
 * Resolves image request sizes for Coil as a square whose side is the display's longer dimension
 * in pixels, and compares equal to any provider built over an equal context.
 */
package app.screen

import android.content.Context
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver

class ScreenSizeProvider(private val context: Context) : SizeResolver {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ScreenSizeProvider) {
            if (context == other.context) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }

    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics

        // A 1080 x 2400 display gives 2400 x 2400, the same in either orientation.
        val width = Dimension.Pixels(maxOf(metrics.widthPixels, metrics.heightPixels))
        val height = width

        return Size(
            width = width,
            height = height
        )
    }
}
