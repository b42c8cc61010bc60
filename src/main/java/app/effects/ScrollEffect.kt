package app.effects

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The tabbed bulletin's tab effect (MainContent, [kind] 15), launched again each time the selected tab changes:
 * it brings [listState] back to its top, so the new tab's content starts under its tabs. [completion] is the
 * compiled lambda's continuation, unused here.
 */
class ScrollEffect(val kind: Int, val completion: Continuation<*>?, val listState: LazyListState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
