package app.bulletin.model

import java.time.LocalDate

/** The loaded entries of one archive page (bulletins or live), each a header text under its date. */
class HeaderEntries(val entriesByDate: Map<LocalDate, String>)

/** The archive calendar's settings: the [title] over its date row. */
class CalendarConfig(val title: String)
