/*
 * Keeps favorites in a local database that serves all reads, and mirrors each change to the remote
 * API only when the user id is not blank. Writes hit the DAO first, then the API. `retrieve`
 * replaces the local table with the server list only when the server's version is newer than the
 * one kept in the user datastore.
 */
package com.zenvitix.marine.core.data.repositories.favorites

import com.zenvitix.marine.core.data.database.dao.FavoriteDAO
import com.zenvitix.marine.core.data.database.models.Favorite
import com.zenvitix.marine.core.data.datastore.UserDataStore
import com.zenvitix.marine.core.data.network.McmApi
import com.zenvitix.marine.core.data.network.mappers.toFavorite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class FavoriteRepositoryImpl @Inject constructor(
    private val dao: FavoriteDAO,
    private val api: McmApi,
    private val datastore: UserDataStore
) : FavoriteRepository {
    override fun get(): Flow<List<Favorite>> = dao.get()
    override fun getByEntityId(entityId: Int): Flow<Favorite?> = dao.getByEntityId(entityId)

    override suspend fun delete(userId: String?, favorite: Favorite) {
        // The local row goes first, so observers update even with no user id or if the API call
        // later throws.
        dao.delete(favorite.id)
        if (!userId.isNullOrBlank()) { api.deleteFavorite(favorite.entityId, userId, favorite.type.id) }
    }

    override suspend fun save(userId: String?, favorite: Favorite) {
        // An order of -1 means "append after the existing favorites"
        if (favorite.order == -1) { favorite.order = dao.count().first() }
        // With three favorites stored, an order of -1 becomes 3 above, placing this one last.
        dao.insert(favorite)
        if (!userId.isNullOrBlank()) { api.addFavorite(favorite.entityId, userId, favorite.type.id) }
    }

    /**
     * Orders come from list position, so [A, B, C] is stored as 0, 1, 2, overwriting incoming
     * orders.
     */
    override suspend fun save(userId: String?, favorites: List<Favorite>) {
        var order = 0
        favorites.forEach {
            it.order = order
            order += 1
        }
        dao.insert(favorites)
        if (!userId.isNullOrBlank()) { favorites.forEach { api.addFavorite(it.entityId, userId, it.type.id) } }
    }

    override suspend fun retrieve(userId: String?) {
        if (userId.isNullOrBlank()) return

        // A missing body or content ends the sync, leaving local data untouched.
        val content = api.getFavorites(userId).body()?.content ?: return
        val version = datastore.getFavoriteVersion().first()

        // A first sync with no stored version, or a newer server version, triggers a full replace.
        if (version == null || content.version.after(version)) {
            // Clearing first drops local favorites the server lacks, and the version is stored
            // last so a failed insert is retried next time.
            dao.delete()
            dao.insert(content.favorites.toFavorite())
            datastore.setFavoriteVersion(content.version)
        }
    }

    override suspend fun saveAndRetrieve(userId: String?) {
        if (userId.isNullOrBlank()) return

        val favorites = dao.get().first()
        // Local favorites are pushed one call each before pulling, so the server list fetched next
        // includes them.
        favorites.forEach { f -> api.addFavorite(f.entityId, userId, f.type.id) }
        retrieve(userId)
    }
}
