package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName as b_2

/**
 * Like AlertReference, id is an Int, not a Long.
 */
data class NewsReference(
    @field:b_2("type") val type: Int,
    @field:b_2("id") val id: Int
)
