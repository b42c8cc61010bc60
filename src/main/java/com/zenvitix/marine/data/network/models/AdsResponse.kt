/*
 * Gson wrapper that maps the top-level "content" object to AdsContent.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class AdsResponse(
    @SerializedName("content")
    val content: AdsContent
)
