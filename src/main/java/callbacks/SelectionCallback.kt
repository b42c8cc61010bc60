package callbacks

/**
 * A save click of a filter dialog ([kind] 22): hands the expanded categories and floors to [onSave] as a pair.
 */
class SelectionCallback(
    private val onSave: Function1<*, *>,
    private val kind: Int,
    private val categories: Set<*>,
    private val floors: Set<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSave as (Any?) -> Any?).invoke(categories to floors)
    }
}
