/*
 * Request body carrying a replacement token together with the token it replaces.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class PatchTokenQuery(
        @SerializedName("new_token") val newToken: String,
        @SerializedName("old_token") val oldToken: String
)
