package app.lambdas

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CancellableContinuation

/**
 * A scrollable container bringing requested rectangles into view (SwitchLambda kinds 0 and 8):
 * the waiting [requests], the focused child it may track, and its viewport.
 */
abstract class ContentInViewState {
    val requests = RequestQueue()
    var isTrackingTarget = false
    abstract val targetProvider: () -> Rect?
    abstract val viewportSize: IntSize

    /** Whether [bounds] lie wholly inside the viewport. */
    abstract fun isFullyVisible(bounds: Rect): Boolean

    /** The scroll still needed to show the requested rectangles (for [layoutDirection]), from [offset]. */
    abstract fun computeTarget(layoutDirection: LayoutDirection, offset: Long): Any?

    /** How far [rect] must move to be shown inside a viewport of [viewportSize]. */
    abstract fun relocationOffset(rect: Rect, viewportSize: IntSize): Offset

    /** The waiting bring-into-view requests, the newest last. */
    class RequestQueue {
        val requests: MutableVector<Any?> = mutableVectorOf()
    }

    /** One request: the bounds to show (null once gone) and the caller waiting for them to be shown. */
    class Request(val currentBounds: () -> Rect?, val continuation: CancellableContinuation<Unit>)
}
