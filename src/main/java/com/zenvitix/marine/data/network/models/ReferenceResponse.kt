/*
 * Wraps the reference lists under the JSON "content" key.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class ReferenceResponse(
    @field:SerializedName("content")
    val content: ReferenceContent,
)
