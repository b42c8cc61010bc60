/*
 * Removes the captured LazyListState from the ScrollSyncManager's states when disposed. Both kinds
 * do the same removal.
 */
package app.bulletin.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import scrollsync.ScrollSyncManager

class StateDisposable(val manager: ScrollSyncManager, val state: LazyListState, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                val syncManager = manager
                syncManager.states.remove(state)
            }
            else -> manager.states.remove(state)
        }
    }
}
