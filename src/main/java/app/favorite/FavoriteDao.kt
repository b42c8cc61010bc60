package app.favorite

import com.zenvitix.marine.data.database.model.Favorite
import kotlinx.coroutines.flow.Flow

/**
 * The Favorite table (rows keyed by entityId). FavoriteDaoImpl implements it over the Room
 * database; the flows emit again whenever the table changes.
 */
interface FavoriteDao {
    suspend fun insertAll(favorites: List<Favorite>)

    suspend fun deleteByEntityIds(ids: List<Int>)

    fun count(): Flow<Int>

    suspend fun deleteAll()

    suspend fun insert(favorite: Favorite)

    fun get(): Flow<List<Favorite>>

    fun get(id: Int): Flow<Favorite?>

    suspend fun deleteById(id: Int)
}
