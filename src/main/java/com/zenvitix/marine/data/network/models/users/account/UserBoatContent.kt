package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps a single non-null UserBoat, annotated with the b_2 name "boat".
 */
data class UserBoatContent(
    @field:b_2("boat")
    val userBoat: UserBoat
)
