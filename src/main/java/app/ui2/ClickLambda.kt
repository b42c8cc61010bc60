package app.ui2

/** Click handler of a list item: hands the item to the caller's callback. [kind] tells which call site built it. */
class ClickLambda(
    @JvmField val callback: Function1<Any?, Any?>,
    @JvmField val kind: Int,
    @JvmField val item: Any?,
) : () -> Unit {
    override fun invoke() {
        callback.invoke(item)
    }
}
