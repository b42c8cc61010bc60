package com.zenvitix.marine.data.network.models.forecasts.daily

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so callers must handle a missing name or icon color.
 */
data class RiskDetails(
    @b_2("name")
    val name: String?,

    @b_2("iconColor")
    val iconColor: String?,
)
