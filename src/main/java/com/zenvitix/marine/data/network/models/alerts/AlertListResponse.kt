package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as b_2

/**
 * content holds AlertItem entries; an empty list is still non-null.
 */
data class AlertListResponse(
    @b_2("content") val content: List<AlertItem>
)
