/*
 * Keeps favorites in a local DAO, which serves all reads as flows. Writes go to the local DAO
 * first and are then mirrored to the remote API only when the user id is non-blank. Syncing
 * compares a remote version timestamp with one stored in the DataStore. The local table is
 * replaced, and the stored version moved forward, only when the remote version is greater.
 */
package com.zenvitix.marine.androidapp.data.repositories.favorites

import androidx.datastore.core.DataStore
import com.zenvitix.marine.UserData
import com.zenvitix.marine.androidapp.data.network.mappers.toFavorite
import com.zenvitix.marine.data.database.dao.FavoriteDAO
import com.zenvitix.marine.data.database.models.Favorite
import com.zenvitix.marine.data.network.McmApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class FavoriteRepositoryImpl(
    private val dao: FavoriteDAO,
    private val api: McmApi,
    private val datastore: DataStore<UserData>
) : FavoriteRepository {

    override fun get() = dao.get()

    override fun getByEntityId(entityId: Int): Flow<Favorite?> = dao.get(entityId)

    override suspend fun delete(userId: String?, favorite: Favorite) {
        dao.delete(favorite.entityId)
        // The local row is removed even for anonymous users; only the remote call depends on the
        // id.
        if (!userId.isNullOrBlank()) api.deleteFavorite(userId, favorite.entityId, favorite.type.id)
    }

    override suspend fun save(userId: String?, favorite: Favorite) {
        // An order of -1 means the favorite has not been placed yet: append it at the end
        if (favorite.order == -1)
            // The order becomes the current row count, so with three stored favorites the new one
            // gets order 3.
            favorite.order = dao.count().first()

        dao.insert(favorite)
        if (!userId.isNullOrBlank()) api.addFavorite(userId, favorite.entityId, favorite.type.id)
    }

    override suspend fun save(userId: String?, favorites: List<Favorite>) {
        // List position overwrites any existing order on the passed objects, mutating them before
        // insert.
        favorites.forEachIndexed { i, favorite -> favorite.order = i }
        dao.insert(favorites)
        if (!userId.isNullOrBlank()) favorites.forEach {
            api.addFavorite(userId, it.entityId, it.type.id)
        }
    }

    override suspend fun retrieve(userId: String?) {
        if (userId.isNullOrBlank()) return
        // A missing body ends the sync without touching local data.
        val favoritesResponse = api.getFavorites(userId).body() ?: return
        val version = favoritesResponse.content.version.time
        val favoritesVersion: Long = datastore.data.map { it.favoritesVersion }.first()
        // Local favorites are replaced only when the remote version is newer
        if (version > favoritesVersion) {
            // Clearing first keeps remotely removed favorites from lingering locally.
            dao.delete()
            dao.insert(favoritesResponse.content.favorites.toFavorite())
            // The version is written only after the insert, so a failed insert leaves it unchanged
            // and a later retrieve tries again.
            datastore.updateData {
                it.toBuilder()
                    .setFavoritesVersion(version)
                    .build()
            }
        }
    }

    override suspend fun saveAndRetrieve(userId: String?) {
        if (userId.isNullOrBlank()) return
        val favorites = dao.get().first()
        // Each local favorite is uploaded before retrieve can replace the local table.
        favorites.forEach { api.addFavorite(userId, it.entityId, it.type.id) }
        retrieve(userId)
    }
}
