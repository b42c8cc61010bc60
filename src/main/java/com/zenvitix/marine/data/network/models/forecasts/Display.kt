/*
 * Gson model for legend display settings; hours stays null when absent.
 */
package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName

data class Display(
    @SerializedName("hours")
    val hours: Int?
)
