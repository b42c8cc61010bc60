/*
 * Declares the Room database at schema version 1 with only the Favorite table and no exported
 * schema; Room generates the body of favorites().
 */
package com.zenvitix.marine.core.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zenvitix.marine.core.data.database.dao.FavoriteDAO
import com.zenvitix.marine.core.data.database.models.Favorite

@Database(
    version = 1,
    entities = [
        Favorite::class
    ],
    exportSchema = false
)
abstract class MeteoMarineDatabase : RoomDatabase() {
    abstract fun favorites(): FavoriteDAO
}
