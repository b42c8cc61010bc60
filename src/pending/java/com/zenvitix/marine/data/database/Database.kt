package com.zenvitix.marine.data.database

import androidx.room.RoomDatabase
import app.favorite.FavoriteDao
import app.favorite.SearchDao

/**
 * Room database that exposes the favorite and search DAOs.
 */
abstract class Database : RoomDatabase() {

    abstract val favoriteDao: FavoriteDao
    abstract val searchDao: SearchDao

}
