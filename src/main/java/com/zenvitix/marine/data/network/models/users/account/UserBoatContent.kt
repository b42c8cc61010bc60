package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

/**
 * Wraps a single non-null UserBoat, annotated with the SerializedName name "boat".
 */
data class UserBoatContent(
    @field:SerializedName("boat")
    val userBoat: UserBoat
)
