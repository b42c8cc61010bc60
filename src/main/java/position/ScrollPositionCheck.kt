package position

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/**
 * The derived-state body of the article map screen's scrolling-up check, as the built
 * com.eldetra.component.article.utils isScrollingUp: true when the list moved up or did not move, comparing
 * against the last position seen, which it then stores.
 */
class ScrollPositionCheck(
    private val listState: LazyListState,
    private val kind: Int,
    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val index = listState.firstVisibleItemIndex
        val offset = listState.firstVisibleItemScrollOffset
        val up = if (previousIndex.value != index) previousIndex.value > index else previousScrollOffset.value >= offset
        previousIndex.value = index
        previousScrollOffset.value = offset
        return up
    }
}
