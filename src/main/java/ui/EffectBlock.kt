package ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The day row's scroll effect, launched again each time the selected day changes: it scrolls [listState] to
 * [selectedDay]'s item. The row starts with its pinned label item, whose measured size [sizeState] holds, so
 * day i is item i + 1 and is placed just after the label. A day that is not in [days] leaves the row where it
 * is. [completion] and [kind] are the compiled lambda's continuation and case, unused here.
 */
class EffectBlock(
    val listState: LazyListState,
    val days: List<*>,
    val selectedDay: Any?,
    val sizeState: MutableState<*>,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = days.indexOf(selectedDay)
        if (index >= 0) {
            val labelWidth = (sizeState.value as? IntSize)?.width ?: 0
            listState.animateScrollToItem(index + 1, -labelWidth)
        }
    }
}
