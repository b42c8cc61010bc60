/*
 * Gson maps a boat profile with four nullable integer ids; a missing or null JSON key leaves the
 * matching property null.
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

data class UserBoat(
    @field:SerializedName("boat_type_id")
    val boatType: Int?,
    @field:SerializedName("boat_size_id")
    val boatSize: Int?,
    @field:SerializedName("sailing_location_code")
    val sailingLocation: Int?,
    @field:SerializedName("sailing_type_id")
    val sailingType: Int?
)
