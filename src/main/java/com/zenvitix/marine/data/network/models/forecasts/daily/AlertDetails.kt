package com.zenvitix.marine.data.network.models.forecasts.daily

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields are nullable, so an alert may carry neither.
 */
data class AlertDetails(
    @JsonName("name") val name: String?,
    @JsonName("iconColor") val iconColor: String?
)
