/*
 * Runs a remote search and maps each raw result into a SearchResultImpl. The endpoint key comes
 * from tidesOnly or from the mutable scope. The type filter is sorted and joined into one
 * comma-separated string. A result counts as having tides only when it has a non-empty tides id.
 */
package app.search4

import app.common.SortComparator
import app.editorial.EntityInfo
import app.continuation.UserRepository
import app.ui6.DaoActionFunction
import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl
import com.zenvitix.marine.data.database.model.EntityType

class SearchRepository(val api: UserRepository) {
    /**
     * Read again on every search call, so changing it affects the next request.
     */
    var scope: SearchScope = SearchScope.GLOBAL

    suspend fun search(
        latitude: Double?,
        longitude: Double?,
        query: String?,
        types: List<Any?>,
        tidesOnly: Boolean
    ): List<SearchResultImpl> {
        // Tide searches always use the "tides" endpoint, whatever the current scope
        val intent = if (tidesOnly) {
            "tides"
        } else {
            val scope3 = this.scope
            if (scope3 != SearchScope.GLOBAL) {
                // A scope other than GLOBAL sends its own key; GLOBAL sends "global".
                scope3.key
            } else {
                "global"
            }
        }
        // An empty type list means no type filter
        val selection = if (types.isNotEmpty()) types else null
        // Sorting first gives the same joined string for the same set of types in any order, for
        // example two types always produce the same comma-separated value.
        val joined = selection
            ?.sortedWith(SortComparator(21))
            ?.joinToString(",", transform = DaoActionFunction(8) as (Any?) -> CharSequence)
        val list = this.api.service.search(intent, latitude, longitude, query, joined)
        return list.map { result ->
            val tidesId = result.tides?.id
            SearchResultImpl(
                result.id,
                EntityInfo(EntityType.get(result.type)),
                result.name,
                result.underName,
                result.longitude,
                result.latitude,
                !tidesId.isNullOrEmpty(),
                result.timeZone
            )
        }
    }
}
