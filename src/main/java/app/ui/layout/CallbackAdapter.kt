package app.ui.layout

/** A click handler remembered for a list: the clicked item goes to [callback] ([kind] names the caller's list). */
class CallbackAdapter(val kind: Int, val callback: Function1<*, *>) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        (callback as Function1<Any?, Any?>).invoke(item)
    }
}
