package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as b_2

/**
 * The device token is the only field sent when requesting alerts.
 */
data class AlertListRequestBody(
    @b_2("device_token") val deviceToken: String
)
