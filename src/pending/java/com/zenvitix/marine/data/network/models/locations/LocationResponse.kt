package com.zenvitix.marine.data.network.models.locations

import json.JsonField

/**
 * Top-level wrapper: the whole location payload sits under the "content" key.
 */
data class LocationResponse(
    @field:JsonField("content")
    val content: LocationContent
)
