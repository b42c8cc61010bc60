package app.search4

import com.soltebex.sdk.perf.interstitial.ServiceHolder
import com.zenvitix.marine.data.network.models.users.SearchResponseResult

/**
 * The place search of the web service for SearchRepository: the places matching [query] and [types] (comma-separated
 * entity type ids) in the search case [case], around the given position when there is one. A null value is left out
 * of the request; no answer gives an empty list.
 */
internal suspend fun ServiceHolder.search(
    case: String,
    latitude: Double?,
    longitude: Double?,
    query: String?,
    types: String?
): List<SearchResponseResult> =
    delegate.searchLocations(case, latitude?.toString(), longitude?.toString(), query, types).body()?.content ?: emptyList()
