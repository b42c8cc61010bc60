/*
 * Declares the favorites contract: reads are exposed as flows, while writes and syncs are suspend
 * functions taking a nullable user id that selects whether the remote side is involved.
 */
package com.zenvitix.marine.core.data.repositories.favorites

import com.zenvitix.marine.core.data.database.models.Favorite
import kotlinx.coroutines.flow.Flow

interface FavoriteRepository {

    fun get(): Flow<List<Favorite>>
    fun getByEntityId(entityId: Int): Flow<Favorite?>

    suspend fun retrieve(userId: String?)
    suspend fun delete(userId: String?, favorite: Favorite)
    suspend fun save(userId: String?, favorite: Favorite)
    suspend fun save(userId: String?, favorites: List<Favorite>)

    suspend fun saveAndRetrieve(userId: String?)
}
