package scrollsync

import androidx.compose.foundation.lazy.LazyListState

/**
 * The list states whose scrolling is kept in step: a calendar list adds its state while it is in
 * composition and removes it (StateDisposable) when it leaves.
 */
class ScrollSyncManager {
    val states: MutableList<LazyListState> = mutableListOf()
}
