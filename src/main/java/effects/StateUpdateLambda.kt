package effects

import androidx.compose.runtime.MutableState

/** A callback that stores the value it is given in [state] (kind 11: a measured size). */
class StateUpdateLambda(val state: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
