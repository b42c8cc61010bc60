package app.dispatch

/** An action bound to its receiver (ReceiverDispatcher case 5). */
fun interface BoundAction {
    fun run(): Any?
}
