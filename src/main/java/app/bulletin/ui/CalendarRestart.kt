package app.bulletin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import scrollsync.ScrollSyncManager
import weather.Day

/** Recomposes the day row on its own, with the arguments and changed flags of its last call. */
class CalendarRestart(
    val modifier: Modifier,
    val days: List<*>,
    val selectedDay: Day,
    val scrollSyncManager: ScrollSyncManager,
    val onDaySelected: Function1<*, *>,
    val isExpanded: Boolean,
    val dayContent: ComposableLambda,
    val dayLabelContent: ComposableLambda,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        CalendarLayout.RenderCalendar(
            modifier, days, selectedDay, scrollSyncManager, onDaySelected, isExpanded, dayContent, dayLabelContent,
            composer, changed or 1,
        )
    }
}
