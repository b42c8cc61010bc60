/*
 * Location attached to an alert: a Long id, an Int type, a name and the "undername" text.
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertLocation(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: Int,
    @SerializedName("name") val name: String,
    @SerializedName("undername") val undername: String
)
