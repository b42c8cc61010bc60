package app.ui.material

import androidx.compose.foundation.lazy.LazyListState

/**
 * How far the tabbed bulletin's day panel has slid up (MainContent's derived state, [kind] 2): the list's scroll
 * past its top in pixels, at most [thresholdPx] (the panel's height), and the whole threshold once the first item
 * has left the list.
 */
class ScrollThreshold(val listState: LazyListState, val thresholdPx: Float, val kind: Int) : () -> Float {
    override fun invoke(): Float =
        if (listState.firstVisibleItemIndex > 0) thresholdPx
        else minOf(listState.firstVisibleItemScrollOffset.toFloat(), thresholdPx)
}
