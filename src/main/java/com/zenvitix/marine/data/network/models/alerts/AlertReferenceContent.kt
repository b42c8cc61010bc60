package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs the Int maxAlerts with every category and its parameters.
 */
data class AlertReferenceContent(
    @b_2("max_alerts") val maxAlerts: Int,
    @b_2("categories") val categories: List<AlertCategoryResponse>
)
