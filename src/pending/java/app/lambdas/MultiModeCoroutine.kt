package app.lambdas

import alerts.model.OpenState
import geometry.OffsetValue
import kotlinx.coroutines.CoroutineScope
import motion.AnimatableHolder
import motion.AnimationOwner
import units.Distance
import app.purchase2.BaseStateViewModel
import viewmodel.HourlyNotSelected
import viewmodel.HourlySelected

/**
 * `mode` decides what owner is cast to; timestamp is reused as an offset, an id value or a
 * distance.
 */
class MultiModeCoroutine(
    private val owner: Any?,
    private val timestamp: Long,
    private val mode: Int,
) {
    /**
     * Set only by the mode 2 constructor; the else branch fails if it is still null.
     */
    private var state: AnimatableHolder? = null

    // Constructor used for mode 2
    constructor(
        state: AnimatableHolder,
        timestamp: Long,
        owner: AnimationOwner
    ) : this(owner, timestamp, 2) {
        this.state = state
    }

    suspend fun run(coroutineScope: CoroutineScope) {
        when (mode) {
            0 -> {
                val dragOwner = owner as DragStartOwner
                dragOwner.onStart(coroutineScope, OffsetValue(timestamp))
            }

            1 -> {
                val viewModel = owner as BaseStateViewModel
                // Without a current id, nothing is changed and no refresh happens.
                val h = viewModel.currentId() ?: return

                viewModel.contentState.value = OpenState

                val result = viewModel.submit(timestamp, h)
                // A null result leaves hourly as it was; refresh still runs.
                if (result != null) {
                    viewModel.hourly.value = if (result.success) {
                        HourlySelected(result.message)
                    } else {
                        HourlyNotSelected(result.message)
                    }
                }
                viewModel.refresh()
            }

            else -> {
                val holder = state as AnimatableHolder
                val result = holder.animator.animateTo(
                    Distance(timestamp),
                    (owner as AnimationOwner).spec
                )
                val reason = result.reason
            }
        }
    }
}
