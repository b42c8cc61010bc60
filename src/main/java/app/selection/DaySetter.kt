package app.selection

import androidx.compose.runtime.MutableState

/** The tabbed bulletin's day choice (MainContent: its day header, [kind] 10, and day panel, 11): a picked day becomes [selectedDay]'s value. */
class DaySetter(val selectedDay: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(day: Any?) {
        selectedDay.value = day
    }
}
