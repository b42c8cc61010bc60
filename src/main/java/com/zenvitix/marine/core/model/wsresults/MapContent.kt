package com.zenvitix.marine.core.model.wsresults

import com.google.gson.annotations.SerializedName

/**
 * Map entry.
 * JSON shape: `{ "id": <int>, "zone": "<name>" }`.
 */
data class MapContent(
    @SerializedName("zone") val zone: String,
    @SerializedName("id") val id: Int
)
