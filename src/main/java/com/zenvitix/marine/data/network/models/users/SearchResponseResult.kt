package com.zenvitix.marine.data.network.models.users

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One search match. Only tides may be null; every other field is required. Here type is an Int.
 */
data class SearchResponseResult(
    @JsonName("id") var id: String,
    @JsonName("type") var type: Int,
    @JsonName("name") var name: String,
    @JsonName("undername") var underName: String,
    @JsonName("longitude") var longitude: Double,
    @JsonName("latitude") var latitude: Double,
    @JsonName("timezone") var timeZone: String,
    @JsonName("tides") var tides: Tides?
)
