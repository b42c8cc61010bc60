package app.feed.actions

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The role R8 merged into the waiting hub app.purchase.CoroutineTask as case 1: while the scope is active, puts the
 * current time into the view model's counter once a minute, the first time 60 s after the start.
 */
class MinuteTickTask(private val viewModel: StateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(60.toDuration(DurationUnit.SECONDS))
            if (scope.isActive) {
                viewModel.counter.value = System.currentTimeMillis()
            }
        }
    }
}
