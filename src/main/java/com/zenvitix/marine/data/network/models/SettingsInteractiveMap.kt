/*
 * Interactive map flags and a version string, read from the "enabled", "debugMode" and "version"
 * keys.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class SettingsInteractiveMap(
    @SerializedName("enabled") val isEnable: Boolean,
    @SerializedName("debugMode") val isDebuggable: Boolean,
    @SerializedName("version") val version: String
)
