/*
 * Settings payload pairing an optional new-version notice with the interactive map settings.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class SettingsContent(
    @SerializedName("newVersion") val version: SettingsVersion?,
    @SerializedName("interactiveMap") val interactiveMap: SettingsInteractiveMap
)
