/*
 * Gson model that wraps the alert reference payload under the "content" key.
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertReferenceResponse(
    @field:SerializedName("content") val content: AlertReferenceContent
)
