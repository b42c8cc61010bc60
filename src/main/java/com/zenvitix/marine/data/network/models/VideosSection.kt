/*
 * Pairs a section name with its videos; it has no Gson key annotations.
 */
package com.zenvitix.marine.data.network.models

data class VideosSection(val name: String, val medias: List<VideosMedia>)
