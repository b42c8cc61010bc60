package app.dispatch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * A scroll indicator's position: a whole value between 0 and [maxValueState], moved by scroll
 * deltas whose fractions are kept in [accumulatedScroll] (TaggedLambda tag 3).
 */
class IndicatorElement(initial: Int, max: Int) {
    val valueState = Value(initial)
    val maxValueState: MutableIntState = mutableIntStateOf(max)
    var accumulatedScroll = 0f

    fun getIndicatorValue(): Int = valueState.value

    class Value(initial: Int) {
        private val state = mutableIntStateOf(initial)
        val value: Int get() = state.intValue

        fun update(newValue: Int) {
            state.intValue = newValue
        }
    }
}
