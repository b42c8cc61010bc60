package com.zenvitix.marine.data.network.models.locations

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three parts are non-null, so each one must be present.
 */
data class LocationContent(
    @field:JsonField("location")
    val location: Location,
    @field:JsonField("configuration")
    val configuration: LocationConfiguration,
    @field:JsonField("targeting")
    val targeting: LocationTargeting
)
