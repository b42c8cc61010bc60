package entries

/** An entry of app.work.WorkComponents' registry: a numeric id paired with its factory. */
class IdEntry(val id: Int, val factory: EntryFactory)
