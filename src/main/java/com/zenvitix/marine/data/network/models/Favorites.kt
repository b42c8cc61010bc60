package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable and defaults to null, so a bare Favorites() is valid. id and favoriteId
 * are separate keys and values.
 */
data class Favorites(
    @JsonName("id") var id: Int? = null,
    @JsonName("type") var type: Int? = null,
    @JsonName("name") var name: String? = null,
    @JsonName("undername") var underName: String? = null,
    @JsonName("timezone") var timezone: String? = null,
    @JsonName("longitude") var longitude: Double? = null,
    @JsonName("latitude") var latitude: Double? = null,
    @JsonName("country_code") var countryCode: String? = null,
    @JsonName("tides") var tides: Tides? = null,
    @JsonName("favorite_id") var favoriteId: Int? = null
)
