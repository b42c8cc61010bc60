package lists

/**
 * The key of a lazy list's item by index, as LazyListScope.items(List) builds it (kinds 10 and 11 of
 * app.lambdas.BranchLambda kind 7): [key] of the item at that index of [items].
 */
class ItemFactory(private val kind: Int, private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
