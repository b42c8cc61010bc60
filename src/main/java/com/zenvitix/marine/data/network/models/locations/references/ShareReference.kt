package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds text to share instead of a type and id, and both values are non-null.
 */
data class ShareReference(
    @field:b_2("url") val url: String,
    @field:b_2("message") val message: String
)
