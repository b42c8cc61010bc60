/*
 * Request body that carries only the device token, as "device_token".
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertListRequestBody(
    @SerializedName("device_token") val deviceToken: String
)
