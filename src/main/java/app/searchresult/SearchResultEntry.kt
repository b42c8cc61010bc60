package app.searchresult

import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl

/**
 * One row of the search screen: a search result and its distance in whole metres from the user,
 * null when the user's location is unknown.
 */
data class SearchResultEntry(val result: SearchResultImpl, val distance: Int?)
