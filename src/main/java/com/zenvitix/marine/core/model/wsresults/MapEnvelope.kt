package com.zenvitix.marine.core.model.wsresults

import com.google.gson.annotations.SerializedName

/**
 * Map list response shape.
 * JSON: `{ "map": [ { "id": int, "zone": string }, ... ] }`
 */
data class MapEnvelope(
    @SerializedName("map") val maps: List<MapContent>
)
