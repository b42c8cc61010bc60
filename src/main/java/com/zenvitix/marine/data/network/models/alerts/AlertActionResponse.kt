/*
 * Wraps an alert action result under the JSON "content" key.
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertActionResponse(
    @SerializedName("content") val content: AlertActionContent
)
