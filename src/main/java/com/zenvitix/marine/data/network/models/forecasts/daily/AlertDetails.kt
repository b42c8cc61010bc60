/*
 * Holds the optional display name and icon colour of an alert, both kept as raw strings.
 */
package com.zenvitix.marine.data.network.models.forecasts.daily

import com.google.gson.annotations.SerializedName

data class AlertDetails(
    @SerializedName("name") val name: String?,
    @SerializedName("iconColor") val iconColor: String?
)
