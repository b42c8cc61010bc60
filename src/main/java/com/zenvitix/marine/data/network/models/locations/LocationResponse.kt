/*
 * Outermost shape of a location reply, whose single content key holds everything else.
 */
package com.zenvitix.marine.data.network.models.locations

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @field:SerializedName("content")
    val content: LocationContent
)
