/*
 * Reads and writes the Favorite table: the reads return Flows that emit again when the table
 * changes, and the inserts and deletes are suspend calls.
 */
package com.zenvitix.marine.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zenvitix.marine.core.data.database.models.Favorite
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteDAO {

    @Query("SELECT * FROM Favorite ORDER BY `order` ASC")
    fun get(): Flow<List<Favorite>>

    @Insert
    suspend fun insert(favorite: Favorite)

    @Insert
    suspend fun insert(favorites: List<Favorite>)

    @Query("SELECT * FROM Favorite WHERE entityId = :entityId")
    fun getByEntityId(entityId: Int): Flow<Favorite?>

    @Query("SELECT COUNT(id) FROM Favorite")
    fun count(): Flow<Int>

    @Query("DELETE FROM Favorite")
    suspend fun delete()

    /**
     * Matches on entityId, not the primary key id, so every row for that entity is removed.
     */
    @Query("DELETE FROM Favorite WHERE entityId = :id")
    suspend fun delete(id: Int)
}
