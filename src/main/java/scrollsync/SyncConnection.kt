package scrollsync

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Keeps the day rows of [manager] in step: what [state]'s row scrolls is scrolled by every other registered
 * row too. The row's horizontal scroll is reported reversed (a drag to the left scrolls it forward), so the
 * others are moved by the negated distance.
 */
class SyncConnection(val manager: ScrollSyncManager, val state: LazyListState) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (consumed.x != 0f) {
            for (other in manager.states.toList()) {
                if (other !== state) {
                    other.dispatchRawDelta(-consumed.x)
                }
            }
        }
        return Offset.Zero
    }
}
