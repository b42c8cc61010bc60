package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Top-level reference payload; the lists sit under the "content" key.
 */
data class ReferenceResponse(
    @field:JsonName("content")
    val content: ReferenceContent,
)
