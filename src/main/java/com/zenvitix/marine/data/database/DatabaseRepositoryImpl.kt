/*
 * Builds the Room database file named MeteoMarine once per instance and hands out its two DAOs.
 * Registering MIGRATION_1_2 lets Room upgrade a version 1 file in place instead of failing to open
 * it.
 */
package com.zenvitix.marine.data.database

import android.content.Context
import androidx.room.Room
import com.zenvitix.marine.data.database.dao.FavoriteDAO
import com.zenvitix.marine.data.database.dao.SearchDAO
import com.zenvitix.marine.data.database.migration.MIGRATION_1_2

class DatabaseRepositoryImpl(context: Context): DatabaseRepository {

    private val database: Database = Room.databaseBuilder(
        context,
        Database::class.java, "MeteoMarine"
    ).addMigrations(MIGRATION_1_2).build()

    override fun getFavorites(): FavoriteDAO = database.favoriteDao
    override fun getSearches(): SearchDAO = database.searchDao
}
