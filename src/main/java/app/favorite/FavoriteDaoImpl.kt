/*
 * Room-backed access to the Favorite table. Writes run through performInTransactionSuspending with
 * a function object that carries the data it needs, such as the DAO and a list, or the SQL and its
 * ids. Reads are Flows from createFlow that watch the "Favorite" table, so they query again when
 * it changes. The companion object turns stored names back into EntityType values.
 */
package app.favorite

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import app.data.dao.FavoriteWorkQuery
import app.favorite.adapter.FavoriteInsertAdapter
import app.lambdas.CommonUtils
import app.ui6.DaoActionFunction
import app.work.constraints.DispatchFunction
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.model.Favorite
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class FavoriteDaoImpl(
    val database: RoomDatabase
) : FavoriteDao {

    /**
     * Insert adapter built around this DAO; the write helpers receive the DAO and can reach it
     * through this field.
     */
    val invalidationTracker = FavoriteInsertAdapter(this)

    companion object {
        // Matches the exact, case-sensitive constant name: "HARBOUR" gives EntityType.HARBOUR,
        // while "harbour" or any name not listed throws IllegalArgumentException.
        fun fromString(value: String): EntityType {
            return when (value) {
                "MARINA" -> EntityType.MARINA
                "BOARDING" -> EntityType.BOARDING
                "REGION" -> EntityType.REGION
                "ANCHORAGE" -> EntityType.ANCHORAGE
                "MARITIME_AREA" -> EntityType.MARITIME_AREA
                "PRIVATE_SPOT" -> EntityType.PRIVATE_SPOT
                "OFFSHORE_AREA" -> EntityType.OFFSHORE_AREA
                "FISHING" -> EntityType.FISHING
                "OPEN_SEA_AREA" -> EntityType.OPEN_SEA_AREA
                "BUOY" -> EntityType.BUOY
                "CITY" -> EntityType.CITY
                "COVE" -> EntityType.COVE
                "BEACH" -> EntityType.BEACH
                "STOP_OVER" -> EntityType.STOP_OVER
                "UNKNOWN" -> EntityType.UNKNOWN
                "COASTAL_ZONE" -> EntityType.COASTAL_ZONE
                "DEPARTMENT" -> EntityType.DEPARTMENT
                "HARBOUR" -> EntityType.HARBOUR
                "COUNTRY" -> EntityType.COUNTRY
                "SEMAPHORE" -> EntityType.SEMAPHORE
                "DIVING" -> EntityType.DIVING
                "TIDE_LOCATION" -> EntityType.TIDE_LOCATION
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }
    }

    override suspend fun insertAll(favorites: List<Favorite>) {
        // The DAO and the list go into a DispatchFunction selected by 29, and that function is the
        // block run as the suspending database work.
        com.bumptech.glide.c_2.performInTransactionSuspending(
            this.database,
            false,
            true,
            DispatchFunction(29, this, favorites)
        )
    }

    override suspend fun deleteByEntityIds(ids: List<Int>) {
        // The SQL is built on every call because the placeholder count follows the list size:
        // three ids give "DELETE FROM Favorite WHERE entityId in (?,?,?)".
        val startBuilder = CommonUtils.startBuilder("DELETE FROM Favorite WHERE entityId in (")
        appendPlaceholders(startBuilder, ids.size)
        val sql = startBuilder.append(")").toString()

        // The finished SQL and the ids go to the block together, so the values can be bound to the
        // placeholders just built.
        com.bumptech.glide.c_2.performInTransactionSuspending(
            this.database,
            false,
            true,
            DispatchFunction(28, sql, ids)
        )
    }

    override fun count(): Flow<Int> {
        // The Flow is tied to the "Favorite" table, so any write to that table makes it run the
        // count block again and emit the new value.
        val returnValue = createFlow(
            this.database,
            false,
            arrayOf("Favorite"),
            DaoActionFunction(10)
        )
        // The cast is unchecked because the element type comes from the function object and not
        // from createFlow's signature.
        return returnValue as Flow<Int>
    }

    override suspend fun deleteAll() {
        com.bumptech.glide.c_2.performInTransactionSuspending(
            this.database,
            false,
            true,
            DaoActionFunction(9)
        )
    }

    override suspend fun insert(favorite: Favorite) {
        com.bumptech.glide.c_2.performInTransactionSuspending(
            this.database,
            false,
            true,
            DispatchFunction(27, this, favorite)
        )
    }

    override fun get(): Flow<List<Favorite>> {
        val returnValue = createFlow(
            this.database,
            false,
            arrayOf("Favorite"),
            DaoActionFunction(this)
        )
        return returnValue as Flow<List<Favorite>>
    }

    override fun get(id: Int): Flow<Favorite?> {
        // Same table watch as get(), but this one reads a single favorite selected by id, and the
        // Flow type allows a null value.
        val returnValue = createFlow(
            this.database,
            false,
            arrayOf("Favorite"),
            FavoriteWorkQuery(id, this)
        )
        return returnValue as Flow<Favorite?>
    }

    override suspend fun deleteById(id: Int) {
        // Uses the same FavoriteWorkQuery type as get(id), built here with 3 instead of the DAO.
        com.bumptech.glide.c_2.performInTransactionSuspending(
            this.database,
            false,
            true,
            FavoriteWorkQuery(id, 3)
        )
    }
}
