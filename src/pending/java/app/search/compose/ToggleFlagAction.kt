package app.search.compose

import j4.k_2
import androidx.compose.runtime.MutableState

/** Flips the boolean in [state] and marks [flagHolder] as dirty; every [kind] does the same. */
class ToggleFlagAction(
    @JvmField val state: MutableState,
    @JvmField val flagHolder: k_2,
    @JvmField val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The cast throws if state.value is null or not a Boolean.
        state.value = !(state.value as Boolean)
        flagHolder.d = true
        return Unit
    }
}
