package app.timeline

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pointer-input calls of the timeline's Java handlers ([TimelineDragHandler], [TimelineDragLambda]) whose JVM
 * names Kotlin mangles (value classes Offset and IntSize, default arguments).
 */
object TimelinePointer {

    /** detectTapGestures with only its onTap given. */
    @JvmStatic
    suspend fun detectTaps(scope: PointerInputScope, onTap: (Offset) -> Unit) = scope.detectTapGestures(onTap = onTap)

    /** The width of the pointer-input area, in px. */
    @JvmStatic
    fun width(scope: PointerInputScope): Int = scope.size.width

    /** The packed value of a boxed Offset: x in the upper 32 bits, y in the lower ones. */
    @JvmStatic
    fun packed(offset: Any?): Long {
        val value = offset as Offset
        return (value.x.toRawBits().toLong() shl 32) or (value.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
