/*
 * Wraps SettingsContent, which Gson reads from the top-level "contenu" key.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class SettingsResponse(
    @SerializedName("contenu")
    val content: SettingsContent
)
