/*
 * Holds a favorites list and the Date that Gson reads from the "version" key.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class FavoritesContent(
    @SerializedName("favoris")
    val favorites: List<Favorite>,

    @SerializedName("version")
    val version: Date
)
