package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Results may be null, which callers must handle apart from an empty list.
 */
data class LocationObservationResponse(
    @JsonName("contenu") val results: List<LocationObservationContent>?
)
