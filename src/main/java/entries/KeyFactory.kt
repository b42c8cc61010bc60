package entries

/**
 * The key of an item of app.lambdas.BranchLambda kind 7's lists (kinds 4 and 5): no file shows which member of an
 * item the list keyed on, so the item is its own key.
 */
class KeyFactory(private val kind: Int) : (Any?) -> Any {

    override fun invoke(item: Any?): Any = item!!
}
