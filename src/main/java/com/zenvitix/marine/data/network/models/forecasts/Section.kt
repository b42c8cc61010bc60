/*
 * Holds a named group of forecast parameters, decoded from JSON by Gson.
 */
package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("name") val name : String?,
    @SerializedName("parameters") val parameters : List<Parameter>
)
