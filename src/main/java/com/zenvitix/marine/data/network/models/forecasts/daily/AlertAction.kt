package com.zenvitix.marine.data.network.models.forecasts.daily

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The key "parameter" is singular but maps to the list parameters.
 */
data class AlertAction(
    @JsonName("name") val name : String,
    @JsonName("parameter") val parameters : List<Int>?,
    @JsonName("url") val url : String?,
    @JsonName("id") val id:Int?
)
