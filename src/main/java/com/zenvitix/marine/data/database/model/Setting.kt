package com.zenvitix.marine.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One app setting: its slug and its stored value (null while it was never set).
 */
@Entity
data class Setting(
    @PrimaryKey val slug: SettingSlug,
    val value: String?
)
