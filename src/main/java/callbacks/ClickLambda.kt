package callbacks

/**
 * A click handler bound to one item: invoking it passes [item] to [callback] (a day cell passes its day,
 * a chip its chip). [kind] tells the call sites apart; every kind does the same.
 */
class ClickLambda(val callback: Function1<*, *>, val kind: Int, val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke(item)
    }
}
