package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null, and id is an Int rather than the Long used by the tide, video and
 * ephemeris references.
 */
data class AlertReference(
    @field:b_2("type") val type: Int,
    @field:b_2("id") val id: Int
)
