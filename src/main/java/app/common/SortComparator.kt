package app.common

import com.zenvitix.marine.data.database.model.EntityType

/**
 * Orders the entity types of a place search by their id (SearchRepository sorts them with kind 21 before it joins
 * their ids into the request's search_types), so the same types always give the same request.
 */
class SortComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as EntityType).id.compareTo((b as EntityType).id)
}
