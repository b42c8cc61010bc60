/*
 * Gson model for the favorites payload: an update timestamp plus the list of saved favorite
 * entries.
 */
package com.zenvitix.marine.data.network.models

import java.util.Date

import com.google.gson.annotations.SerializedName

data class FavoriteContent(
        @SerializedName("last_update_date") var lastUpdateDate: Date,
        @SerializedName("favorites") var favorites: ArrayList<Favorites> = arrayListOf()
)
