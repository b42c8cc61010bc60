package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The name may be null, but parameters is a non-null list, which can still be empty.
 */
data class Section(
    @JsonName("name") val name : String?,
    @JsonName("parameters") val parameters : List<Parameter>
)
