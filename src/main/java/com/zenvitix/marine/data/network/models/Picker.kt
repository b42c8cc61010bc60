package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Property names equal the JSON keys, but the annotations still fix the keys if properties are
 * renamed.
 */
data class Picker(
    @SerializedName("duration") val duration: Int,
    @SerializedName("isInteractionEnabled") val isInteractionEnabled: Boolean = true //value set to true if not specified.
)
