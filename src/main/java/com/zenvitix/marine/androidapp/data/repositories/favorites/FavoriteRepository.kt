/*
 * Contract for favorites: an observable list of all entries or one entry by entity id, plus
 * suspend operations to retrieve, save and delete favorites, each taking a nullable user id.
 */
package com.zenvitix.marine.androidapp.data.repositories.favorites

import com.zenvitix.marine.data.database.models.Favorite
import kotlinx.coroutines.flow.Flow

interface FavoriteRepository {
    fun get(): Flow<List<Favorite>>

    fun getByEntityId(entityId: Int): Flow<Favorite?>

    suspend fun retrieve(userId: String?)

    suspend fun saveAndRetrieve(userId: String?)

    suspend fun save(userId: String?, favorite: Favorite)

    suspend fun save(userId: String?, favorites: List<Favorite>)

    suspend fun delete(userId: String?, favorite: Favorite)
}
