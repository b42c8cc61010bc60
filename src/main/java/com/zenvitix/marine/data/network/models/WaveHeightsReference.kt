package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Wave heights reference entry from the API.
 * Maps a range in m to colors.
 */
data class WaveHeightsReference(
    @SerializedName("m_min") val mMin: Float,
    @SerializedName("m_max") val mMax: Float,
    @SerializedName("color") val color: String,
    @SerializedName("text_color") val textColor: String,
)
