/*
 * One listed alert, with a Long id, an integer threshold, a nested location and a suspended flag,
 * mapped by Gson.
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertItem(
    @SerializedName("id") val id: Long,
    @SerializedName("threshold") val threshold: Int,
    @SerializedName("location") val location: AlertLocation,
    @SerializedName("suspended") val suspended: Boolean
)
