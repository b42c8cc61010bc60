package app.effects

import androidx.compose.runtime.DisposableEffectResult
import app.animation.AnimationTrack
import app.animation.ComposeStateHolder

/**
 * The disposal of an effect (app.work.constraints.DispatchFunction kinds 20, 22-24) undoes what the effect added.
 * Kind 15 takes the entry off the track (inactive once empty), 16 the observer
 * and 18 the listener off the holder; kind 17's effect added nothing.
 */
class EffectDisposer(private val kind: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            15 -> (first as AnimationTrack).let {
                it.entries.remove(second)
                it.active.value = it.entries.isNotEmpty()
            }
            16 -> (first as ComposeStateHolder).observers.remove(second)
            18 -> (first as ComposeStateHolder).listeners.remove(second)
            else -> Unit
        }
    }
}
