@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the magnifier's spring is a compose-foundation internal

package app.content

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** ProfileLambda kind 10's effect on its key: when the key changes or leaves, the loaded image is dropped. */
class StateStoreLambda(private val state: MutableState<Any?>, private val key: Any?, private val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        scope.onDispose { state.value = null }
}

/** ProfileLambda kind 10's pointer input: a tap loads the image of [key] through the current [loader] into [state]. */
class PointerHandler(
    private val scope: CoroutineScope,
    private val state: MutableState<Any?>,
    private val key: Any?,
    private val loader: State<Function1<*, *>>,
) {
    suspend fun invoke(input: PointerInputScope) {
        input.detectTapGestures(onTap = {
            scope.launch { state.value = (loader.value as (Any?) -> Any?).invoke(key) }
        })
    }
}

/**
 * ProfileLambda's default kind (the selection magnifier's animated position): follows [center]; a move to another
 * line animates, a move along the line snaps.
 */
class LaunchedLambda(private val center: State<*>, private val animatable: Animatable<Offset, *>)  {
    suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { center.value as Offset }.collect { target ->
            if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                scope.launch { animatable.animateTo(target, MagnifierSpringSpec) }
            } else {
                animatable.snapTo(target)
            }
        }
    }
}
