/*
 * Gson model naming a tide record by id and type, both strings.
 */
package com.zenvitix.marine.data.network.models.users

import com.google.gson.annotations.SerializedName

data class Tides(
    @SerializedName("id") var id: String,
    @SerializedName("type") var type: String,
)
