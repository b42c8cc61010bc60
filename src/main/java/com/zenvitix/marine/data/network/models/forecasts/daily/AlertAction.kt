/*
 * Describes an action tied to an alert, whose parameters, url and id may each be absent.
 */
package com.zenvitix.marine.data.network.models.forecasts.daily

import com.google.gson.annotations.SerializedName

/**
 * The parameters list is read from the singular JSON key parameter.
 */
data class AlertAction(
    @SerializedName("name") val name : String,
    @SerializedName("parameter") val parameters : List<Int>?,
    @SerializedName("url") val url : String?,
    @SerializedName("id") val id:Int?
)
