/*
 * Gson wrapper around a mutable list of search results under content.
 */
package com.zenvitix.marine.data.network.models.users

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("content") var content: MutableList<SearchResponseResult>
)
