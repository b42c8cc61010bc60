package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a nullable Int, so callers must handle each one being absent.
 */
data class UserBoat(
    @field:b_2("boat_type_id")
    val boatType: Int?,
    @field:b_2("boat_size_id")
    val boatSize: Int?,
    @field:b_2("sailing_location_code")
    val sailingLocation: Int?,
    @field:b_2("sailing_type_id")
    val sailingType: Int?
)
