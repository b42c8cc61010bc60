package motiontasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import motion.MotionValue
import state.PanelState

/** The coroutine that moves [value] to [target] and keeps [panel]'s offset in step with it. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun MotionJob(target: Float, value: MotionValue, panel: PanelState, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    value.animateTo(target) { panel.offset = this.value }
}
