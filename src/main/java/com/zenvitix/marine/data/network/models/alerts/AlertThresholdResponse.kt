package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only name may be null; id and label are always declared present.
 */
data class AlertThresholdResponse(
    @field:JsonName("id") val id: Int,
    @field:JsonName("label") val label: String,
    @field:JsonName("name") val name: String?
)
