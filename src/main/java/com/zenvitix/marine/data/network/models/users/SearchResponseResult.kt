/*
 * Gson model for one search hit, with identifiers, display names, coordinates, timezone and
 * optional tide data.
 */
package com.zenvitix.marine.data.network.models.users

import com.google.gson.annotations.SerializedName

data class SearchResponseResult(
    @SerializedName("id") var id: String,
    @SerializedName("type") var type: Int,
    @SerializedName("name") var name: String,
    @SerializedName("undername") var underName: String,
    @SerializedName("longitude") var longitude: Double,
    @SerializedName("latitude") var latitude: Double,
    @SerializedName("timezone") var timeZone: String,
    @SerializedName("tides") var tides: Tides?
)
