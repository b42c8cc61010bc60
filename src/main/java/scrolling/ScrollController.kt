package scrolling

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset

/** Turns scroll amounts into offsets along one orientation, reversed when the content is laid out reversed. */
class ScrollController(private val orientation: Orientation, private val reverseDirection: Boolean) {
    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value
    fun toOffset(value: Float): Offset = if (orientation == Orientation.Horizontal) Offset(value, 0f) else Offset(0f, value)
    fun offsetToFloat(offset: Offset): Float = if (orientation == Orientation.Horizontal) offset.x else offset.y
}

/** Dispatches a scroll offset to its scroll scope and returns the part consumed. */
class ScrollLogic(private val controller: ScrollController, @JvmField val scrollScope: ScrollScope) {
    @Suppress("UNUSED_PARAMETER")
    fun dispatchScroll(scope: ScrollScope, offset: Offset, source: Int): Offset =
        controller.toOffset(controller.reverseIfNeeded(scope.scrollBy(controller.reverseIfNeeded(controller.offsetToFloat(offset)))))
}

/** Holds the current scroll logic (it changes when the scrollable's parameters change). */
class ScrollLogicHolder(@JvmField var logic: ScrollLogic)
