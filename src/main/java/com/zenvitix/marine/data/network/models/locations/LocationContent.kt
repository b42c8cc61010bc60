/*
 * Groups a location with its configuration switches and targeting values under one content object.
 */
package com.zenvitix.marine.data.network.models.locations

import com.google.gson.annotations.SerializedName

data class LocationContent(
    @field:SerializedName("location")
    val location: Location,
    @field:SerializedName("configuration")
    val configuration: LocationConfiguration,
    @field:SerializedName("targeting")
    val targeting: LocationTargeting
)
