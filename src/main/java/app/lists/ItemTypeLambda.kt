package app.lists

/**
 * The content type of row [index] of a lazy list built from [items], chosen by [kind].
 * 6: rows built with the default content type, which is null for every item.
 */
class ItemTypeLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        when (kind) {
            // The item is looked up as the lazy list's items(list) does before asking its type,
            // so an index outside the list throws here too.
            6 -> items[index].let { null }
            else -> throw IllegalArgumentException("ItemTypeLambda: unknown kind $kind")
        }
}
