package com.zenvitix.marine.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.favorite.SearchDao
import com.zenvitix.marine.data.database.model.Favorite
import com.zenvitix.marine.data.database.model.Search

/**
 * Room database of the favourites of the current schema (model.Favorite, keyed by entityId), in its own
 * file; one instance per process. app.favorite.FavoriteDaoImpl reads and writes its Favorite table; its Search table holds
 * the recent searches (searchDao). Version 2 added the Search table; an older file is rebuilt.
 */
@androidx.room.Database(entities = [Favorite::class, Search::class], version = 2, exportSchema = false)
@TypeConverters(Converters::class)
abstract class FavoriteDatabase : RoomDatabase() {

    abstract val searchDao: SearchDao

    companion object {
        @Volatile
        private var instance: FavoriteDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): FavoriteDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, FavoriteDatabase::class.java, "Favorites")
                    .fallbackToDestructiveMigration().build().also { instance = it }
            }
    }
}
