package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Wrapper for the "content" key; content is non-null and has no default.
 */
data class FavoriteResponse(
    @JsonName("content") var content: FavoriteContent
)
