/*
 * Gson wrapper that maps the top-level "content" object to ConfigurationContent.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class ConfigurationResponse(
    @SerializedName("content")
    val content: ConfigurationContent
)
