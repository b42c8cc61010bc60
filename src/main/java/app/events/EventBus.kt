package app.events

/** Hands a posted event's key and value on (SwitchRunnable kind 6). */
fun interface EventBus {
    fun dispatch(key: Any?, value: Any?)
}
