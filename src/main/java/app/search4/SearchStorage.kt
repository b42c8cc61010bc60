/*
 * Stores a chosen search result as a Search row stamped with the current time, then tells the DAO
 * to refresh.
 */
package app.search4

import app.editorial.EntityInfo
import app.favorite.SearchDao
import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl
import com.zenvitix.marine.data.database.model.Search
import java.util.Date

class SearchStorage(val dao: SearchDao) {
    suspend fun save(result: SearchResultImpl) {
        val field = Search(
            id = result.id.toLongOrNull() ?: 0L,
            entityType = (result.entityType as EntityInfo).entityId,
            name = result.name,
            isTide = result.hasTides,
            latitude = result.latitude,
            longitude = result.longitude,
            relatedEntityName = result.underName,
            lastCheckedDate = Date(),
            timeZone = result.timeZone
        )
        this.dao.safeBatch(field)
        // Called after safeBatch has finished, so the refresh comes after the write.
        this.dao.refresh()
    }
}
