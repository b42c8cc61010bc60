package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class Tides(
    @field:JsonName("type")
    var type: Int? = null,
    @field:JsonName("id")
    var id: Int? = null,
)
