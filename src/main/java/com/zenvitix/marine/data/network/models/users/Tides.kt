package com.zenvitix.marine.data.network.models.users

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Tide reference on a search result. Its type is a String, unlike the Int type on
 * SearchResponseResult.
 */
data class Tides(
    @JsonName("id") var id: String,
    @JsonName("type") var type: String,
)
