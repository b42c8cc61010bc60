package app.bulletin.model

/**
 * State of the bulletin screen as its day actions read it: the [days] shown, in screen order
 * (DateMatchAction selects the first whose date matches), the [header] title its banner section shows,
 * the loaded [bulletinHeaders] and [liveHeaders] of the archive pages and the archive calendar's [config].
 */
class BulletinScreenState(
    val days: List<DayItem>,
    val header: String = "",
    val bulletinHeaders: HeaderEntries = HeaderEntries(emptyMap()),
    val liveHeaders: HeaderEntries = HeaderEntries(emptyMap()),
    val config: CalendarConfig = CalendarConfig(""),
)
