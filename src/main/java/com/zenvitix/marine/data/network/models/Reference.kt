/*
 * Describes one value band from min to max, with its colour and an optional text colour.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class Reference(
        @SerializedName("min") val min: Double,
        @SerializedName("max") val max: Double,
        @SerializedName("color") val color: String,
        @SerializedName("text_color") val textColor: String?,
)
