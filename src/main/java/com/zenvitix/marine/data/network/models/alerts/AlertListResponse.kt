/*
 * Wraps the list of alerts returned under the JSON "content" key.
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertListResponse(
    @SerializedName("content") val content: List<AlertItem>
)
