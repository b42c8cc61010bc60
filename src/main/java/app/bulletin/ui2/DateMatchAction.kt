/*
 * Writes into the shared selected-day state the first day in the screen state whose date equals
 * the given date. A date with no matching day leaves the selection as it was. Either variant value
 * runs the same lookup.
 */
package app.bulletin.ui2

import java.time.LocalDate

import app.bulletin.model.BulletinScreenState
import app.bulletin.model.DayItem

import androidx.compose.runtime.MutableState

class DateMatchAction(
    @JvmField val pageState: BulletinScreenState,
    @JvmField val selectedItem: MutableState<DayItem>,
    @JvmField val variant: Int,
) : Function1<LocalDate, Unit> {

    // Selects the day whose date equals the given one, if any
    override fun invoke(date: LocalDate) {
        when (variant) {
            0 -> {
                // firstOrNull walks the days in list order, so when several days share a date the
                // earliest one is chosen.
                val match = pageState.days.firstOrNull { it.info.date == date }
                if (match != null) {
                    selectedItem.value = match
                }
            }
            else -> {
                val match = pageState.days.firstOrNull { it.info.date == date }
                if (match != null) {
                    selectedItem.value = match
                }
            }
        }
    }
}
