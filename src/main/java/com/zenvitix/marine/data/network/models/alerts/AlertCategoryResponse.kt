package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as b_2

/**
 * A category groups its parameters; its id is a String, not numeric.
 */
data class AlertCategoryResponse(
    @b_2("id") val id: String,
    @b_2("name") val name: String,
    @b_2("parameters") val parameters: List<AlertParameterResponse>
)
