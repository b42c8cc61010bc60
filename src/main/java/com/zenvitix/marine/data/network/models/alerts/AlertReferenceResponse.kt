package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Envelope whose only field is read from the JSON key "content"; declared non-null.
 */
data class AlertReferenceResponse(
    @field:JsonName("content") val content: AlertReferenceContent
)
