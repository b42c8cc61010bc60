/*
 * Holds the success flag and description of an alert action result, mapped from JSON by Gson.
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertActionContent(
    @SerializedName("success") val success: Boolean,
    @SerializedName("description") val description: String
)
