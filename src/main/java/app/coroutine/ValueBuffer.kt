package app.coroutine

/** The values one collection of the dispatch hub's task 27 has seen, in order; a new buffer per run. */
class ValueBuffer {
    val values = ArrayList<Any?>()
}
