package app.events

/** Written for this tree from its caller (SwitchRunnable kind 6): hands a posted event's key and value on. */
fun interface EventBus {
    fun dispatch(key: Any?, value: Any?)
}
