/*
 * Declares the Room database at schema version 2, with the Favorite and Search tables, Converters
 * applied to column types and one DAO accessor per table.
 */
package com.zenvitix.marine.data.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenvitix.marine.data.database.dao.FavoriteDAO
import com.zenvitix.marine.data.database.dao.SearchDAO
import com.zenvitix.marine.data.database.models.Favorite
import com.zenvitix.marine.data.database.models.Search

@androidx.room.Database(entities = [Favorite::class, Search::class], version = 2)
@TypeConverters(Converters::class)
abstract class Database : RoomDatabase() {

    abstract val favoriteDao: FavoriteDAO
    abstract val searchDao: SearchDAO

}
