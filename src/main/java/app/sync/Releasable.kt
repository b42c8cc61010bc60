package app.sync

/** Something that frees what it holds when released. */
fun interface Releasable {
    fun release()
}
