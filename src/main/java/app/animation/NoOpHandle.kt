package app.animation

import androidx.compose.runtime.DisposableEffectResult

/** An effect with nothing to undo (app.work.constraints.DispatchFunction kind 21). */
class NoOpHandle : DisposableEffectResult {
    override fun dispose() {
    }
}
