package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Outer wrapper: the boat itself is reached as content.userBoat.
 */
data class UserBoatResponse(
    @field:b_2("content")
    val content: UserBoatContent
)
