package platform

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * What app.lambdas.BranchLambda kind 1's DisposableEffect hands back: when the effect leaves the composition,
 * [observer] is removed from [owner]'s lifecycle (kind 2).
 */
class DisposableResult(private val kind: Int, private val owner: LifecycleOwner, private val observer: LifecycleObserver) :
    DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
