/*
 * Holds a result snapshot: the query and location searched with and the entries found.
 */
package app.search2

import android.location.Location

import app.searchresult.SearchResultEntry

data class SearchState(
	val query: String?,
	val location: Location?,
	val items: List<SearchResultEntry>
)
