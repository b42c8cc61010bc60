/*
 * Stores search history rows keyed by id, and reduce trims the table to its most recent entries.
 */
package com.zenvitix.marine.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvitix.marine.data.database.models.Search
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(search: Search)

    @Query("SELECT * FROM search")
    fun get(): Flow<List<Search>>

    /**
     * Keeps the 20 rows with the latest lastCheckedDate, so with 25 rows the 5 oldest are deleted.
     */
    @Query("DELETE FROM SEARCH WHERE id NOT IN ( SELECT id from search ORDER BY lastCheckedDate DESC limit 20 )")
    suspend fun reduce()

    @Query("DELETE FROM search WHERE id = :id")
    suspend fun delete(id: Int)
}
