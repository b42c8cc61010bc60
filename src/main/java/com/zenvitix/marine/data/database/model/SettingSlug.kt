package com.zenvitix.marine.data.database.model

/**
 * Keys of the app settings stored in the settings table (Room stores the enum by its name).
 */
enum class SettingSlug {
    SETTING_USE_NEW_API_ENTITY_PREFERENCES,
    SETTING_USE_NEW_API_REFERENTIAL
}
