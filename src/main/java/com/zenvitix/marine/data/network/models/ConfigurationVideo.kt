/*
 * Gson model for video options: a mute flag and a subtitle flag.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class ConfigurationVideo(
    @SerializedName("mute")
    val mute: Boolean,
    @SerializedName("subtitle")
    val subtitle: Boolean
)
