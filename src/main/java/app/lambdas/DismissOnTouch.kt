package app.lambdas

import androidx.compose.runtime.DisposableEffectResult
import app.dispatch.DispatchHolder
import app.ui.callbacks.ScopeHolder
import app.ui4.MapStateHolder

/**
 * What a DisposableEffect hands back: when the effect leaves the composition, the holder it was
 * built with is released in the way [kind] names (5 a map state holder, 6 a dispatch holder,
 * 8 a task queue, which then takes no more tasks).
 */
class DismissOnTouch(private val holder: Any?, private val kind: Int) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            5 -> (holder as MapStateHolder).onDispose()
            6 -> (holder as DispatchHolder).dispose()
            8 -> (holder as ScopeHolder).impl.close()
            else -> throw IllegalArgumentException("DismissOnTouch: unknown kind $kind")
        }
    }
}
