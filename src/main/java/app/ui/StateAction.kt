package app.ui

import androidx.compose.runtime.MutableState

/** A click callback over a Boolean state; kind 15 flips it (shows or hides what the state drives). */
class StateAction(private val state: MutableState<Any?>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        state.value = state.value != true
    }
}
