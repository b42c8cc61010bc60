package app.ui7

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope

/**
 * The picker list of ScrollableSelectionList: one ItemRowContent row per item, the one at [selectedIndex] marked
 * selected; a row's click hands its item to [onSelect] and closes the picker through [open]. [label] is the picker's
 * title, which the list is rebuilt for.
 */
class SelectionListContent(
    private val selectedIndex: Int,
    private val items: List<*>,
    private val label: String,
    private val onSelect: Function1<*, *>,
    private val open: MutableState<*>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(
            items.size,
            itemContent = composableLambdaInstance(
                -1546437404, true, ItemRowContent(items, selectedIndex, onSelect, items, open)
            ).composable<@Composable LazyItemScope.(Int) -> Unit>()
        )
    }
}

/** Brings the selected row of [state]'s list into view when the picker opens. */
class ScrollToSelected(private val state: LazyListState, private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollToItem(index)
    }
}

// A composable lambda as the item-content function type: a plain checkcast (Kotlin's `as` to a function type checks
// the arity, which a ComposableLambda reports as 2).
@Suppress("UNCHECKED_CAST")
private fun <T> Any.composable(): T = this as T
