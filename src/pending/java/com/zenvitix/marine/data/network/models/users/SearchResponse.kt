package com.zenvitix.marine.data.network.models.users

import wj.JsonName

/**
 * The search results. The list is mutable, so callers can add or remove entries in place.
 */
data class SearchResponse(
    @JsonName("content") var content: MutableList<SearchResponseResult>
)
