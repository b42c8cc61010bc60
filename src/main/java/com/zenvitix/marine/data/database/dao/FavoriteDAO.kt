/*
 * Reads and writes the favorite table, keyed by entityId. The Flow queries re-emit whenever the
 * table changes, so observers see inserts and deletes without polling. An insert replaces any
 * favorite that has the same entityId.
 */
package com.zenvitix.marine.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvitix.marine.data.database.models.Favorite
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favorite: Favorite)

    @Query("SELECT * FROM favorite")
    fun get(): Flow<List<Favorite>>

    /**
     * Emits null while no favorite has this entityId.
     */
    @Query("SELECT * FROM favorite WHERE entityId = :entityId")
    fun get(entityId: Int): Flow<Favorite?>

    @Query("DELETE FROM favorite WHERE entityId = :entityId")
    suspend fun delete(entityId: Int)

    @Query("DELETE FROM favorite")
    suspend fun delete()

    @Query("SELECT COUNT(1) FROM favorite")
    fun count(): Flow<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favorites: List<Favorite>)
}
