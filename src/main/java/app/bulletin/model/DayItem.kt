package app.bulletin.model

import java.time.LocalDate

/**
 * One day of the bulletin screen; [info] carries the day's date and its [Info.hero] headline, if any.
 */
class DayItem(val info: Info) {

    class Info(val date: LocalDate, val hero: String? = null)
}
