/*
 * Wraps the favorites payload, which the JSON nests under a "content" key.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class FavoriteResponse(
    @SerializedName("content") var content: FavoriteContent
)
