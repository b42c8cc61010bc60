package search

/**
 * A source of search entries, of which the search list keeps only the [SearchItem] ones.
 */
interface SearchSource {
    val items: List<Any?>
}
