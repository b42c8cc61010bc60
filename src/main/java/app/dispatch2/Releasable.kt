package app.dispatch2

/** Something that frees what it holds when its owner goes away. */
fun interface Releasable {
    fun release()
}
