package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName as b_2

/**
 * id is a Long and type an Int, matching AlertActionRequestBody's location fields.
 */
data class AlertLocation(
    @b_2("id") val id: Long,
    @b_2("type") val type: Int,
    @b_2("name") val name: String,
    @b_2("undername") val undername: String
)
