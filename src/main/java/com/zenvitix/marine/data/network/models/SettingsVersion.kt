/*
 * New-version notice read from "newVersion", holding a description, a url and a forced flag.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class SettingsVersion(
    @SerializedName("desc") val description: String,
    @SerializedName("url") val url: String,
    @SerializedName("forced") val isForced: Boolean
)
