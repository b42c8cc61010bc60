package com.zenvitix.marine.data.network.models

import json.JsonName

/**
 * Results may be null, which callers must handle apart from an empty list.
 */
data class LocationObservationResponse(
    @JsonName("contenu") val results: List<LocationObservationContent>?
)
