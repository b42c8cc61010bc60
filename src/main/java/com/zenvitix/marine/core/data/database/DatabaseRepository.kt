/*
 * Wraps a Room database named MeteoMarine, which each repository instance builds once when it is
 * constructed, and hands out that database's favorites DAO.
 */
package com.zenvitix.marine.core.data.database

import android.content.Context
import androidx.room.Room
import com.zenvitix.marine.core.data.database.dao.FavoriteDAO
import javax.inject.Inject

class DatabaseRepository @Inject constructor(context: Context) {

    private var db: MeteoMarineDatabase =
        Room.databaseBuilder(context, MeteoMarineDatabase::class.java, "MeteoMarine").build()

    fun getFavorites(): FavoriteDAO = db.favorites()
}
