/*
 * Request body for an alert action, sent with a device token and optional location, threshold and
 * suspended values.
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertActionRequestBody(
    @SerializedName("device_token") val deviceToken: String,
    @SerializedName("location_type") val locationType: Int? = null,
    @SerializedName("location_id") val locationId: Long? = null,
    @SerializedName("threshold_id") val thresholdId: Int? = null,
    @SerializedName("suspended") val suspended: Boolean? = null
)
