package com.zenvitix.marine.data.network.models

import java.util.Date

import com.google.gson.annotations.SerializedName as JsonName

/**
 * lastUpdateDate has no default, so it must be supplied; favorites starts as an empty mutable
 * list.
 */
data class FavoriteContent(
        @JsonName("last_update_date") var lastUpdateDate: Date,
        @JsonName("favorites") var favorites: ArrayList<Favorites> = arrayListOf()
)
