/*
 * Outer boat reply; Gson reads the JSON "content" object into UserBoatContent.
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

data class UserBoatResponse(
    @field:SerializedName("content")
    val content: UserBoatContent
)
