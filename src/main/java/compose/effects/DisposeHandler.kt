@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // DialogNavigator.onTransitionComplete and AnimatedContent's targetSizeMap are library internals

package compose.effects

import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenvitix.marine.androidapp.views.MultiAdsView
import kotlin.jvm.internal.Ref
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.compose.animation.AnimatedContentTransitionScopeImpl

/**
 * Shared dispose result of several effects; [kind] selects what gets released.
 */
class DisposeHandler(
    val owner: Any?,
    val kind: Int,
    val observer: Any?,
    val extra: Any?
) : DisposableEffectResult {

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        // The casts in each branch rely on kind matching the types passed in. A mismatch throws
        // ClassCastException.
        when (kind) {
            0 -> {
                (owner as LifecycleOwner).lifecycle.removeObserver(observer as LifecycleObserver)
                // After the observer is removed, the pending LifecycleStopOrDisposeEffectResult runs if the ref holds
                // one.
                val action = (extra as Ref.ObjectRef<*>).element as LifecycleStopOrDisposeEffectResult?
                action?.runStopOrDisposeEffect()
            }

            1 -> {
                val navigator = owner as DialogNavigator
                val entry = observer as NavBackStackEntry
                navigator.onTransitionComplete(entry)
                (extra as SnapshotStateList<Any?>).remove(entry)
            }

            // The key is removed both from the snapshot list and from extra's map.
            2 -> {
                val list = owner as SnapshotStateList<Any?>
                val key = observer
                list.remove(key)
                (extra as AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap.remove(key)
            }

            3 -> {
                (owner as Lifecycle).removeObserver(observer as LifecycleObserver)
                // A View can have only one parent. Detaching it lets a later composition add it
                // again without an IllegalStateException.
                val view: View = extra as MultiAdsView
                // Detach the ads view from its current parent
                (view.parent as? ViewGroup)?.removeView(view)
            }

            else -> {
                // Not built: a newer SaveableStateProvider's disposal; runtime-saveable 1.7.6 keeps SaveableStateHolderImpl private, in another shape.
                // val holder = owner as c_2
                // val key = observer
                // val removed = holder.b.k(key)
                // val registry = extra as h_2
                // // Keep the saved state only when the removed registry is this one
                // if (removed === registry) {
                //     val savedStates = holder.a
                //     val map = registry.e()
                //     // An empty saved state drops the key instead of storing an empty map.
                //     if (map.isEmpty()) {
                //         savedStates.remove(key)
                //     } else {
                //         savedStates.put(key, map)
                //     }
                // }
            }
        }
    }
}
