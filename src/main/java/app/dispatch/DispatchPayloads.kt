package app.dispatch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// The payloads and helpers of the dispatch hub's (CoroutineTask) tasks 0, 1 and 9 that no file of the tree holds:
// only the members the hub reads. No caller of the tree starts these tasks.

/** A stream of updates the hub collects (tasks 0, 18, 27 read its [flow]). */
interface UpdateStream {
    val flow: Flow<Any?>
}

/** A weather state whose updates task 0 follows. */
interface WeatherState {
    val updates: UpdateStream
}

/**
 * Task 0's collector: keeps the last three updates of [state] in [first] (newest), [second] and [third].
 */
class WeatherStateCollector(
    private val first: Ref.ObjectRef<Any?>,
    private val second: Ref.ObjectRef<Any?>,
    private val third: Ref.ObjectRef<Any?>,
    private val state: WeatherState,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        third.element = second.element
        second.element = first.element
        first.element = value
    }
}

/** Work whose end task 1 waits for (app.awaiting.awaitWork). */
interface Bug575715479Workaround {
    suspend fun awaitWork()
}

/** Task 9's snapshot read: the value of [source] that snapshotFlow follows. */
class SnapshotReader(private val source: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (source as app.image.DataSource).current
}

/** Task 9's mapping of each snapshot value: [source] loads it. */
class SnapshotMapper(private val kind: Int, private val unused: Any?, private val source: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = (source as app.image.DataSource).load(value)
}
