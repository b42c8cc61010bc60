package app.sheet

import app.animation.ComposeStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched undispatched for [holder] (app.work.constraints.DispatchFunction kind 21): no line shows its work, so it
 * does nothing.
 */
class SheetAnimationJob(val holder: ComposeStateHolder, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
