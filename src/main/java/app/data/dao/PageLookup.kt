package app.data.dao

/** Looks a page up by its index through [provider]. */
interface PageLookup {
    val provider: Any?
    fun lookup(page: Int, provider: Any?): Any?
}
