package app.coroutine3

/** A state set from a chosen item's id. */
fun interface ComposeState {
    fun update(id: Int)
}
