package app.animation

import androidx.compose.runtime.DisposableEffectResult

/** Written for this tree from its caller (app.work.constraints.DispatchFunction kind 21): an effect with nothing to undo. */
class NoOpHandle : DisposableEffectResult {
    override fun dispose() {
    }
}
