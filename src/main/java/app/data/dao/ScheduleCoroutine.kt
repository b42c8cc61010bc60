/*
 * Forwards one scheduling call to the held LazyListScrollState, choosing scheduleNow or
 * scheduleKeyed by strategy when execute is called.
 */
package app.data.dao

class ScheduleCoroutine(
    private val state: LazyListScrollState,
    private val id: Int,
    private val index: Int,
    private val strategy: Int,
) {
    /** Strategies 1 to 3 only use [index]; [id] is 0. */
    constructor(owner: LazyListScrollState, index: Int, strategy: Int) : this(owner, 0, index, strategy)

    suspend fun execute() {
        when (strategy) {
            0    -> state.scheduleNow(id, index)
            // Strategy 3 passes index as the first argument, while every other non-zero strategy,
            // such as 1, 2 or -1, passes it as the second.
            3    -> state.scheduleKeyed(index, 0)
            else -> state.scheduleKeyed(0, index)
        }
    }
}
