package app.image

/** A source whose [current] value the dispatch hub's task 9 follows and whose values it [load]s. */
interface DataSource {
    val current: Any?
    suspend fun load(value: Any?): Any?
}
