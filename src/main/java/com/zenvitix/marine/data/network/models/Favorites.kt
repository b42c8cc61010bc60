/*
 * Gson model of one saved favorite: place, coordinates, timezone, country code and optional tides.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so JSON keys that are absent stay null; favoriteId is read from
 * its own key, apart from id.
 */
data class Favorites(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("undername") var underName: String? = null,
    @SerializedName("timezone") var timezone: String? = null,
    @SerializedName("longitude") var longitude: Double? = null,
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("country_code") var countryCode: String? = null,
    @SerializedName("tides") var tides: Tides? = null,
    @SerializedName("favorite_id") var favoriteId: Int? = null
)
