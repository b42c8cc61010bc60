package app.bulletin.model

/**
 * State of the bulletin screen as its day actions read it: the [days] shown, in screen order
 * (DateMatchAction selects the first whose date matches), and the [header] title its banner section shows.
 */
class BulletinScreenState(val days: List<DayItem>, val header: String = "")
