package actions

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

/**
 * An observer callback that writes each value it gets into [state]; kind 4 is the search screen's error flag,
 * which opens its dialog while true.
 */
class StateUpdater(private val kind: Int, private val owner: Any?, private val state: MutableState<Any?>) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
