package app.listeners

/** Receives a value and says whether it was handled. */
interface ValueHandler {
    fun handle(value: Any?): Boolean
}
