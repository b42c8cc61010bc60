package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only deviceToken must be given; every other field defaults to null.
 */
data class AlertActionRequestBody(
    @b_2("device_token") val deviceToken: String,
    @b_2("location_type") val locationType: Int? = null,
    @b_2("location_id") val locationId: Long? = null,
    @b_2("threshold_id") val thresholdId: Int? = null,
    @b_2("suspended") val suspended: Boolean? = null
)
