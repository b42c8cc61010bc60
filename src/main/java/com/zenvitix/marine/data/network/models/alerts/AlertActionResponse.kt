package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps a single non-nullable AlertActionContent under the "content" key.
 */
data class AlertActionResponse(
    @b_2("content") val content: AlertActionContent
)
