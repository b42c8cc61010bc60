package app.repository

import app.favorite.FavoriteDao
import com.zenvitix.marine.data.database.model.Favorite
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The user's favourites as stored on the device: adding writes one row, removing deletes the
 * rows of the given favourites' entities.
 */
class LocalFavoriteRepository
    @Inject
    constructor(
        val favoriteDao: FavoriteDao,
    ) {
        suspend fun addFavorite(favorite: Favorite) {
            favoriteDao.insert(favorite)
        }

        /** The stored favourites as they are now (the first value the table gives). */
        suspend fun getAll(): List<Favorite> = favoriteDao.get().first()

        suspend fun removeFavorites(favorites: List<Favorite>) {
            favoriteDao.deleteByEntityIds(favorites.map { it.entityId })
        }
    }
