package app.dispatch

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

/**
 * Draws the content, then the cached border bitmap at the viewport's origin: [bitmapSize] packs
 * its width (high 32 bits) and height, [tint] colours it when set.
 */
class CachedBitmapDrawer(
    private val viewport: Rect,
    private val bitmapRef: Ref.ObjectRef<ImageBitmap>,
    private val bitmapSize: Long,
    private val tint: ColorFilter?,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.translate(viewport.left, viewport.top) {
            drawImage(bitmapRef.element, srcSize = IntSize((bitmapSize shr 32).toInt(), bitmapSize.toInt()), colorFilter = tint)
        }
    }
}
