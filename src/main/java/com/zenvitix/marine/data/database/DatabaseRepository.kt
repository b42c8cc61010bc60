/*
 * Hands out the favorite and search DAOs, hiding how the database is built.
 */
package com.zenvitix.marine.data.database

import com.zenvitix.marine.data.database.dao.FavoriteDAO
import com.zenvitix.marine.data.database.dao.SearchDAO

interface DatabaseRepository {
    fun getFavorites(): FavoriteDAO
    fun getSearches(): SearchDAO
}
