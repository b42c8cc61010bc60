package entries

/**
 * A factory of app.work.WorkComponents' registry: bound to the object that builds it and to that object's index
 * (0 to 7) of the entry it makes. No file shows what it makes, so it holds only the two.
 */
class EntryFactory(val owner: Any, val index: Int)
