/*
 * Gson model that pairs a marine risk id with its name.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class MarineRiskReference(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
)
