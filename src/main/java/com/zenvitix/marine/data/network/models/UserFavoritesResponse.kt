/*
 * Wraps UserFavoritesContent, which Gson reads from the top-level "contenu" key.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class UserFavoritesResponse(
    @SerializedName("contenu")
    val content: UserFavoritesContent
)
