package app.favorite

import androidx.room.RoomDatabase
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import app.favorite.adapter.FavoriteInsertAdapter
import java.util.concurrent.Callable
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.model.Favorite
import kotlinx.coroutines.flow.Flow

class FavoriteDaoImpl(
    val database: RoomDatabase
) : FavoriteDao {

    val invalidationTracker = FavoriteInsertAdapter(this)

    companion object {
        // Room 2.6.1 form of the row read of the queries below: one Favorite per cursor row.
        private fun readRow(c: Cursor): Favorite = Favorite(
            c.getInt(getColumnIndexOrThrow(c, "countryNumber")), c.getInt(getColumnIndexOrThrow(c, "entityId")),
            c.getInt(getColumnIndexOrThrow(c, "favoriteId")), c.getDouble(getColumnIndexOrThrow(c, "latitude")),
            c.getDouble(getColumnIndexOrThrow(c, "longitude")), c.getString(getColumnIndexOrThrow(c, "name")),
            c.getString(getColumnIndexOrThrow(c, "underName")), c.getInt(getColumnIndexOrThrow(c, "order")),
            fromString(c.getString(getColumnIndexOrThrow(c, "type")))
        )

        // Maps a stored name back to EntityType. Matching is exact and case-sensitive, and any
        // other string throws IllegalArgumentException rather than falling back to UNKNOWN.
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
        CoroutinesRoom.execute(this.database, true, Callable { database.runInTransaction(Runnable { invalidationTracker.insert(favorites) }) })
    }

    override suspend fun deleteByEntityIds(ids: List<Int>) {
        // The SQL is rebuilt on every call because the placeholder count follows the list size.
        // For example, three ids give "DELETE FROM Favorite WHERE entityId in (?,?,?)", and the
        // ids are bound as values, not spliced into the text.
        val startBuilder = StringBuilder().append("DELETE FROM Favorite WHERE entityId in (")
        appendPlaceholders(startBuilder, ids.size)
        val sql = startBuilder.append(")").toString()

        CoroutinesRoom.execute(this.database, true, Callable { database.runInTransaction(Callable {
            val statement = database.compileStatement(sql)
            ids.forEachIndexed { i, id -> statement.bindLong(i + 1, id.toLong()) }
            statement.executeUpdateDelete()
        }) })
    }

    override fun count(): Flow<Int> {
        // The Favorite table is the only table this flow observes, so the count re-emits whenever
        // any Favorite row changes.
        val returnValue = CoroutinesRoom.createFlow(
            this.database,
            false,
            arrayOf("Favorite"),
            Callable { database.query("SELECT COUNT(entityId) FROM Favorite", null).use { if (it.moveToFirst()) it.getInt(0) else 0 } }
        )
        return returnValue
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(this.database, true, Callable { database.runInTransaction(Callable { database.compileStatement("DELETE FROM Favorite").executeUpdateDelete() }) })
    }

    override suspend fun insert(favorite: Favorite) {
        CoroutinesRoom.execute(this.database, true, Callable { database.runInTransaction(Runnable { invalidationTracker.insert(favorite) }) })
    }

    override fun get(): Flow<List<Favorite>> {
        // This observes the same single table as count(), so the list re-emits after every insert
        // or delete.
        val returnValue = CoroutinesRoom.createFlow(
            this.database,
            false,
            arrayOf("Favorite"),
            Callable { database.query("SELECT * FROM Favorite ORDER BY `order` ASC", null).use { c -> List(c.count) { c.moveToPosition(it); readRow(c) } } }
        )
        return returnValue
    }

    override fun get(id: Int): Flow<Favorite?> {
        // A change to any Favorite row re-runs this query, not only a change to the row with this
        // id.
        val returnValue = CoroutinesRoom.createFlow(
            this.database,
            false,
            arrayOf("Favorite"),
            Callable {
                val query = RoomSQLiteQuery.acquire("SELECT * FROM Favorite WHERE entityId = ?", 1).apply { bindLong(1, id.toLong()) }
                database.query(query, null).use { c -> if (c.moveToFirst()) readRow(c) else null }.also { query.release() }
            }
        )
        return returnValue
    }

    override suspend fun deleteById(id: Int) {
        CoroutinesRoom.execute(this.database, true, Callable { database.runInTransaction(Callable {
            val statement = database.compileStatement("DELETE FROM Favorite WHERE entityId = ?")
            statement.bindLong(1, id.toLong())
            statement.executeUpdateDelete()
        }) })
    }
}
