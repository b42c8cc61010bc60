package com.zenvitix.marine.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zenvitix.marine.data.database.model.Favorite

/**
 * Room database of the favourites of the current schema (model.Favorite, keyed by entityId), in its own
 * file; one instance per process. app.favorite.FavoriteDaoImpl reads and writes its Favorite table.
 */
@androidx.room.Database(entities = [Favorite::class], version = 1, exportSchema = false)
abstract class FavoriteDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var instance: FavoriteDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): FavoriteDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, FavoriteDatabase::class.java, "Favorites")
                    .build().also { instance = it }
            }
    }
}
