package app.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Keeps several horizontal lists (the date pagers of a table's rows) scrolled together: a list that scrolls by some
 * distance makes every other registered list scroll by the same distance.
 */
class ScrollSync {
    private val lists = mutableListOf<LazyListState>()
    private var following = false

    fun register(state: LazyListState) {
        if (state !in lists) lists += state
    }

    fun unregister(state: LazyListState) {
        lists -= state
    }

    /** [source] scrolled by [delta] px: the other lists follow (their own scrolls do not echo back). */
    fun follow(source: LazyListState, delta: Float) {
        if (following || delta == 0f) return
        following = true
        try {
            lists.forEach { if (it !== source) it.dispatchRawDelta(delta) }
        } finally {
            following = false
        }
    }
}

/** Reports what [listState] consumed of each horizontal scroll to [sync], so the other lists follow. */
class ScrollSyncConnection(private val sync: ScrollSync, private val listState: LazyListState) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // A list scrolled right by its content consumes a negative x delta; the others move the same way.
        sync.follow(listState, -consumed.x)
        return Offset.Zero
    }
}
