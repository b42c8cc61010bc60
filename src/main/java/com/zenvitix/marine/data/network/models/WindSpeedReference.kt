package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Wind speed reference entry from the API.
 * Maps a km/h range to colors.
 */
data class WindSpeedReference(
    @SerializedName("kmh_min") val kmhMin: Int,
    @SerializedName("kmh_max") val kmhMax: Int,
    @SerializedName("color") val color: String,
    @SerializedName("text_color") val textColor: String,
)
