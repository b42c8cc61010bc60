package com.zenvitix.marine.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zenvitix.marine.data.database.model.Setting
import com.zenvitix.marine.data.database.model.SettingSlug

@Dao
interface SettingsDao {
    /**
     * The setting stored under this slug, or null when there is none.
     */
    @Query("SELECT * FROM Setting WHERE slug = :slug")
    suspend fun getSettingBySlug(slug: SettingSlug): Setting?
}
