package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Pressure reference entry from the API.
 * Maps an hPa range to colors.
 */
data class PressureReference(
    @SerializedName("hpa_min") val hpaMin: Int,
    @SerializedName("hpa_max") val hpaMax: Int,
    @SerializedName("color") val color: String,
    @SerializedName("text_color") val textColor: String,
)
