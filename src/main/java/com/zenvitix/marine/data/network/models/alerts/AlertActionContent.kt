package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Inner payload of AlertActionResponse; both fields are non-nullable.
 */
data class AlertActionContent(
    @b_2("success") val success: Boolean,
    @b_2("description") val description: String
)
