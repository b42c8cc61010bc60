package app.listeners

/** Receives a value and says whether it was handled. */
interface ListenerHolder {
    fun handle(value: Any?): Boolean
}
