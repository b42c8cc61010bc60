package state

/** Gives a list state made by its [StateFactory] (app.net.Dispatcher); it is always ready and has nothing to cancel there. */
interface StateSource {
    fun apply(): ListState?
    fun isReady(): Boolean
    fun cancel()
}

/** Makes a [ListState] from the value it is given. */
interface StateFactory {
    fun createState(value: Any?): ListState?
}

/** A list's state as a [StateSource] gives it. */
interface ListState
