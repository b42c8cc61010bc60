/*
 * Gson model for the interactive map settings: enabled and debug flags, a version string, a map of
 * string parameters and a Picker.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class ConfigurationInteractiveMap(
    @SerializedName("enabled")
    val isEnable: Boolean,
    @SerializedName("debugMode")
    val isDebuggable: Boolean,
    @SerializedName("version")
    val version: String,
    @SerializedName("parameters")
    val parameters: Map<String, String>,
    @SerializedName("picker")
    val picker: Picker
)
