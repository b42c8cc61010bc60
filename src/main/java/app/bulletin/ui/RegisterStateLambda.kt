package app.bulletin.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import scrollsync.ScrollSyncManager

/**
 * The day row's disposable effect: adds the row's [state] to [manager]'s synced list states while the row is in
 * composition; the returned [StateDisposable] removes it again.
 */
class RegisterStateLambda(val manager: ScrollSyncManager, val state: LazyListState, val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        manager.states.add(state)
        return StateDisposable(manager, state, kind)
    }
}
