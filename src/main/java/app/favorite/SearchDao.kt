package app.favorite

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvitix.marine.data.database.model.Search
import kotlinx.coroutines.flow.Flow

/**
 * The recent searches (Search table of FavoriteDatabase).
 */
@Dao
interface SearchDao {

    /** Every stored search, again after each change of the table. */
    @Query("SELECT * FROM Search")
    fun get(): Flow<List<Search>>

    /** Stores a search; a stored search with the same id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun safeBatch(search: Search)

    /** Keeps only the 20 most recently checked searches. */
    @Query("DELETE FROM Search WHERE id NOT IN (SELECT id FROM Search ORDER BY lastCheckedDate DESC LIMIT 20)")
    suspend fun refresh()
}
