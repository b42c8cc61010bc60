/*
 * Holds a tide entry's type and id; both stay null when absent.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class Tides(
    @field:SerializedName("type")
    var type: Int? = null,
    @field:SerializedName("id")
    var id: Int? = null,
)
