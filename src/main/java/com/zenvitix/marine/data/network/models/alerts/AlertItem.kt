package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as b_2

/**
 * threshold is an Int, the same type as AlertActionRequestBody.thresholdId.
 */
data class AlertItem(
    @b_2("id") val id: Long,
    @b_2("threshold") val threshold: Int,
    @b_2("location") val location: AlertLocation,
    @b_2("suspended") val suspended: Boolean
)
