/*
 * Moves a pager index forward forever on a fixed delay, wrapping at the end. It stops only when
 * its coroutine is cancelled at a delay, since neither loop exits. Mode 0 wraps at items.size,
 * which must not be zero or the remainder throws ArithmeticException. Mode 1 wraps at items.size
 * when there is more than one item, and at 4 otherwise.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PagerCycleJob(
    private val delayMillis: Long,
    private val items: List<*>,
    private val pager: MutableIntState,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            // The first step waits a full period, so the starting index stays visible for one
            // delay.
            delay(delayMillis)

            while (true) {
                pager.intValue = (pager.intValue + 1) % items.size
                delay(delayMillis)
            }
        } else {
            delay(delayMillis)

            while (true) {
                val index = pager.intValue + 1
                val itemCount = items.size
                // For example, with three items the index runs 1, 2, 0, 1, and with one item it
                // runs 1, 2, 3, 0.
                val adjustedCount = if (itemCount > 1) itemCount else 4
                pager.intValue = index % adjustedCount
                delay(delayMillis)
            }
        }
    }
}
