package app.favorite

import com.zenvitix.marine.data.database.model.Search
import kotlinx.coroutines.flow.Flow

/**
 * The Search table of recent searches: safeBatch stores one row (replacing a row of the same id),
 * refresh trims the table back to its most recent entries, get observes every row.
 */
interface SearchDao {
    suspend fun safeBatch(search: Search)

    suspend fun refresh()

    fun get(): Flow<List<Search>>
}
