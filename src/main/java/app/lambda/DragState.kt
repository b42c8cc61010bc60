package app.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Remeasurement

/**
 * A lazy list's scroll state as [SwitchLambda] case 0 drives it: a drag delta is added to
 * [scrollToBeConsumed] and applied to the current measure result, or a remeasure is forced.
 */
interface DragState {
    fun canScrollForward(): Boolean
    fun canScrollBackward(): Boolean
    var scrollToBeConsumed: Float
    /** A Compose State whose value is the current [ListMeasureResult]. */
    val layoutInfoState: Any
    val hasLookaheadOccurred: Boolean
    var approachLayoutInfo: ListMeasureResult?
    fun applyMeasureResult(result: ListMeasureResult, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)
    val invalidationState: MutableState<Unit>
    fun notifyPrefetchOnScroll(delta: Float, layoutInfo: ListMeasureResult)
    val remeasurement: Remeasurement?
    fun layoutInfo(): ListMeasureResult
}
