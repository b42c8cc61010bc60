package app.data.dao

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Remeasurement

/** A lazy list's scroll state as a drag moves it (TaggedLambda tag 23) and as scroll requests move it (ScheduleCoroutine). */
interface LazyListScrollState {
    var pendingScroll: Float
    var scrolled: Boolean
    val layoutInfoState: Any
    val lookaheadOccurred: Boolean
    var approachLayoutInfo: LazyPage?
    val placementInvalidator: MutableState<Unit>
    val remeasurement: Remeasurement?

    fun canScrollForward(): Boolean
    fun canScrollBackward(): Boolean
    fun applyMeasureResult(page: LazyPage, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)
    fun notifyPrefetch(delta: Float, page: LazyPage)
    fun currentLayoutInfo(): LazyPage

    /** Runs the scroll request [id] for item [index] at once. */
    suspend fun scheduleNow(id: Int, index: Int)

    /** Queues a scroll to item [index], [offset] pixels into it. */
    suspend fun scheduleKeyed(index: Int, offset: Int)
}
