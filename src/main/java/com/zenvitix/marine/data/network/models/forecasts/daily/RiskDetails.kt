/*
 * Gson model of a risk's name and icon colour, both nullable when absent.
 */
package com.zenvitix.marine.data.network.models.forecasts.daily

import com.google.gson.annotations.SerializedName

data class RiskDetails(
    @SerializedName("name")
    val name: String?,

    @SerializedName("iconColor")
    val iconColor: String?,
)
