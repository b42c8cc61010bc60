package results

import androidx.compose.runtime.MutableState

/** An activity-result callback that keeps the result in a state. Kind 8: the alert-spot screen's launch result. */
class StateResultCallback(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            8 -> state.value = result
        }
    }
}
