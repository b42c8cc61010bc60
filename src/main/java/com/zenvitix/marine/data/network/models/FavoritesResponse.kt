/*
 * Wraps FavoritesContent, which Gson reads from the top-level "contenu" key.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class FavoritesResponse(
    @SerializedName("contenu")
    val content: FavoritesContent
)
