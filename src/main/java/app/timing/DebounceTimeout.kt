package app.timing

/**
 * The debounce timeouts of the app's flows, chosen by [kind]. Kind 13 is the place search's (app.dispatch.CoroutineTask
 * task 21, SearchViewModel's search parameters): a search starts once its parameters stay unchanged for 333 ms, the
 * typing delay of the older search screen (SearchFragment's DELAY).
 */
class DebounceTimeout(val kind: Int) : (Any?) -> Long {

    override fun invoke(value: Any?): Long = when (kind) {
        13 -> 333L
        else -> throw IllegalArgumentException("debounce kind $kind")
    }
}
