/*
 * Gson reads each property from the JSON key named in its annotation, so a property can be renamed
 * freely but each annotation value must still match its JSON key.
 */
package com.zenvitix.marine.data.network.models.users.reference

import com.google.gson.annotations.SerializedName

/**
 * Only partnerIds is declared nullable; boatSize and boatSpeed group reference lists under Int
 * keys, which Gson converts from the string keys of a JSON object.
 */
data class UserReferenceContent(
    @SerializedName("user_civilite_id")
    val userCivilityIds: List<UserReference>,
    @SerializedName("brand_id")
    val brandIds: List<UserReference>,
    @SerializedName("brand_id_partner")
    val partnerIds: List<UserReference>?,
    @SerializedName("boat_owner")
    val boatOwner: List<UserReference>,
    @SerializedName("boat_type")
    val boatType: List<UserReference>,
    @SerializedName("boat_size")
    val boatSize: Map<Int, List<UserReference>>,
    @SerializedName("boat_speed")
    val boatSpeed: Map<Int, List<UserReference>>,
    @SerializedName("boat_navigation_type")
    val boatNavigationType: List<UserReference>,
    @SerializedName("boat_navigation_area")
    val boatNavigationArea: List<UserReference>,
    @SerializedName("country_id")
    val countriesId: List<UserReference>
)
