/*
 * Favorites list paired with a success flag.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Both parameters have defaults, so a missing "favoris" key stays an empty list and a missing
 * "success" key stays false, but an explicit JSON null still leaves favorites null.
 */
data class UserFavoritesContent(
    @SerializedName("favoris") val favorites: List<Favorite>? = emptyList(),
    @SerializedName("success") val success: Boolean = false
)
