package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.bulletin.ui.WeekCalendar
import weather.Day

/**
 * The items of a lazy list. Kind 6: one row per day of [days] (a derived state), each the day's cell, highlighted
 * when it is [selectedDay]'s value; a tap selects it. [allDays] is the list the derived days come from.
 */
class ListContentLambda(val days: State<*>, val kind: Int, val selectedDay: MutableState<*>, val allDays: State<*>) :
    (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val items = (days.value as? List<*>).orEmpty().filterIsInstance<Day>()
        scope.items(items.size) { index ->
            val day = items[index]
            WeekCalendar.DayCell(
                Modifier.clickable { (selectedDay as MutableState<Any?>).value = day },
                day.daily, day == selectedDay.value, currentComposer, 0
            )
        }
    }
}
