package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * The disposal of an effect that added [observer] to [lifecycle] takes it off again
 * (app.work.constraints.DispatchFunction kind 26, kind 2 here).
 */
class DisposableHandle(private val lifecycle: Lifecycle, private val observer: LifecycleObserver, private val kind: Int) :
    DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
