/*
 * Runs one of three suspend jobs chosen by mode, reusing a single Long as a packed offset, a
 * request argument or a packed size. Mode 0 passes a drag start to a draggable node. Mode 1 sends
 * an hourly request for a view model and publishes the result. Any other mode animates a size and
 * reports the finished size. Only mode 0 uses the scope given to run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST") // mode 0 is foundation's DraggableNode drag start, mode 2 animation's SizeAnimationModifierNode.animateTo launch

package app.lambdas

import alerts.model.OpenState
import alertsviewmodel.AlertsEvent
import androidx.compose.animation.SizeAnimationModifierNode.AnimData
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.ui.LibraryMembers
import kotlinx.coroutines.CoroutineScope
import app.purchase2.BaseStateViewModel

/**
 * `mode` decides what owner is cast to; timestamp is reused as an offset, an id value or a
 * size.
 */
class MultiModeCoroutine(
    private val owner: Any?,
    private val timestamp: Long,
    private val mode: Int,
) {
    /**
     * Only the mode 2 constructor sets this; the size branch casts it and fails if it is still
     * null.
     */
    private var state: AnimData? = null

    // Constructor used for mode 2
    constructor(
        state: AnimData,
        timestamp: Long,
        owner: Node
    ) : this(owner, timestamp, 2) {
        this.state = state
    }

    suspend fun run(coroutineScope: CoroutineScope) {
        when (mode) {
            0 -> {
                val dragOwner = owner as DraggableNode
                (LibraryMembers.get(dragOwner, dragOwner.javaClass, "onDragStarted") as suspend CoroutineScope.(Offset) -> Unit)
                    .invoke(coroutineScope, Offset(timestamp))
            }

            1 -> {
                val viewModel = owner as BaseStateViewModel
                // Without a push token, nothing is changed and no refresh happens.
                val h = viewModel.getPushToken() ?: return

                // contentState switches to OpenState before the request suspends, so observers see
                // that state during the wait.
                viewModel.contentState.value = OpenState

                val result = viewModel.requestHourly(timestamp, h)
                // A null result leaves events as they were; refresh still runs.
                if (result != null) {
                    viewModel.events.value = if (result.success) {
                        AlertsEvent(true, result.description)
                    } else {
                        AlertsEvent(false, result.description)
                    }
                }
                // Refresh runs after every request that had a push token, whatever the result.
                viewModel.refresh()
            }

            else -> {
                val holder = state as AnimData
                val result = holder.anim.animateTo(
                    IntSize(timestamp),
                    LibraryMembers.get(owner, Class.forName("androidx.compose.animation.SizeAnimationModifierNode"), "animationSpec") as AnimationSpec<IntSize>
                )
                val reason = result.endReason
                // The listener fires only when the animation finishes, and it receives the size
                // recorded at the start and the size reached.
                if (reason == AnimationEndReason.Finished) {
                    (LibraryMembers.get(owner, Class.forName("androidx.compose.animation.SizeAnimationModifierNode"), "listener") as ((IntSize, IntSize) -> Unit)?)
                        ?.invoke(holder.startSize, result.endState.value)
                }
            }
        }
    }
}
