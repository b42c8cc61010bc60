package reorder

/** Told the new order of a list after two of its items were swapped. */
fun interface ReorderCallback {
    fun invoke(items: List<Any?>)
}
