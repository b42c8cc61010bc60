package app.coroutine3

/** A composition scope that a read marks for recomposition. */
interface ComposeScopeUpdate {
    fun invalidate()
}
