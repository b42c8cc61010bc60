/*
 * Gson model for the "newVersion" entry: its description, its URL and a forced flag.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class ConfigurationVersion(
    @SerializedName("desc")
    val description: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("forced")
    val isForced: Boolean
)
