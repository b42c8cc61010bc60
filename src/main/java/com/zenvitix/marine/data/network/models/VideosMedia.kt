package com.zenvitix.marine.data.network.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All properties are Int or String, so instances serialize without extra work.
 */
data class VideosMedia(
    @field:JsonName("id")
    val id: Int,
    @field:JsonName("type")
    val type: Int,
    @field:JsonName("title")
    val title: String,
    @field:JsonName("thumbnail")
    val thumbnail: String,
    @field:JsonName("url")
    val url: String,
): Serializable
