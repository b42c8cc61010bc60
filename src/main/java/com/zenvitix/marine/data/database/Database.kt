package com.zenvitix.marine.data.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenvitix.marine.data.database.dao.FavoriteDAO as FavoriteDao
import com.zenvitix.marine.data.database.dao.SearchDAO as SearchDao
import com.zenvitix.marine.data.database.models.Favorite
import com.zenvitix.marine.data.database.models.Search

/**
 * Room database that exposes the favorite and search DAOs.
 */
@androidx.room.Database(entities = [Favorite::class, Search::class], version = 2)
@TypeConverters(Converters::class)
abstract class Database : RoomDatabase() {

    abstract val favoriteDao: FavoriteDao
    abstract val searchDao: SearchDao

}
