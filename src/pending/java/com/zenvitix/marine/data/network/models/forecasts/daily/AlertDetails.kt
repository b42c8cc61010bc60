package com.zenvitix.marine.data.network.models.forecasts.daily

import json.JsonName

/**
 * Both fields are nullable, so an alert may carry neither.
 */
data class AlertDetails(
    @JsonName("name") val name: String?,
    @JsonName("iconColor") val iconColor: String?
)
