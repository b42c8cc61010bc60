/*
 * Gives the process a single SettingsDatabase, built lazily in getInstance on the application
 * context so that no activity is held.
 */
package com.zenvitix.marine.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zenvitix.marine.data.database.dao.SettingsDao
import com.zenvitix.marine.data.database.model.Setting

/**
 * Room database of the app settings, in its own file; one instance per process.
 */
@androidx.room.Database(entities = [Setting::class], version = 1, exportSchema = false)
abstract class SettingsDatabase : RoomDatabase() {

    abstract val settingsDao: SettingsDao

    companion object {
        @Volatile
        private var instance: SettingsDatabase? = null

        /**
         * The volatile read skips the lock once the database is built, and the second check inside
         * synchronized stops two threads from building two instances.
         */
        fun getInstance(context: Context): SettingsDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, SettingsDatabase::class.java, "Settings")
                    .build().also { instance = it }
            }
    }
}
