/*
 * Holds one search request: optional location and query, entity types and a tides flag.
 */
package app.search2

import android.location.Location

data class SearchParameters(
	val userLocation: Location?,
	val query: String?,
	val entityTypes: List<Any>,
	val isTides: Boolean)
