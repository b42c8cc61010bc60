/*
 * Describes one video with its id, type, title, thumbnail and url, each read from the JSON key of
 * the same name.
 */
package com.zenvitix.marine.data.network.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Implements Serializable so instances can go through Java serialization; every property is an Int
 * or String.
 */
data class VideosMedia(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("type")
    val type: Int,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("thumbnail")
    val thumbnail: String,
    @field:SerializedName("url")
    val url: String,
): Serializable
