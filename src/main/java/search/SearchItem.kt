package search

/**
 * An entry of a [SearchSource] that the search list shows.
 */
interface SearchItem
