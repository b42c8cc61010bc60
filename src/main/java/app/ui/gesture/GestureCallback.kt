package app.ui.gesture

import java.time.LocalDate

/** Told the day that the model comparator's pages settle on (app.forecast2's showForecastDay, through ModelComparatorTable). */
fun interface GestureCallback {
    fun onDayChanged(day: LocalDate)
}
