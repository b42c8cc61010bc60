package catalog

/** What a catalog list does when one of its items is chosen. */
fun interface CatalogActions {
    fun onItemClick(item: Any?)
}
