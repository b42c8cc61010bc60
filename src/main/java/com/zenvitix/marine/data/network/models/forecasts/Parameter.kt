package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Legend is the only nullable field; id and name are non-null.
 */
data class Parameter(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String,
    @b_2("legend")
    val legend: String?
)
