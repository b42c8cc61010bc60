/*
 * Gson wrapper for observation results read from the "contenu" key; the list may be null.
 */
package com.zenvitix.marine.core.model.wsresults.map.semaphore

import com.google.gson.annotations.SerializedName

data class LocationObservationResponse(
        @SerializedName("contenu") val results: List<LocationObservationResult>?
)
