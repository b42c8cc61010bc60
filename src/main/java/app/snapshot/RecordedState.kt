package app.snapshot

/** A state object that knows in which kinds of reader (a bit mask: 1 composition, 4 snapshot flow) it was read. */
interface RecordedState {
    fun isValid(readerKind: Int): Boolean
}
