/*
 * Gson model of a parameter group: its GroupType, read from the JSON id, plus a name and an order
 * value.
 */
package com.eldetra.component.map.data.network.model.parameters

import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("id") val type: GroupType,
    @SerializedName("name") val name: String,
    @SerializedName("order") val order: Int
)
