/*
 * Alert reference data: the "max_alerts" limit and the list of alert categories.
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertReferenceContent(
    @SerializedName("max_alerts") val maxAlerts: Int,
    @SerializedName("categories") val categories: List<AlertCategoryResponse>
)
