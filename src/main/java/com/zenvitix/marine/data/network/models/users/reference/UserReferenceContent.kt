package com.zenvitix.marine.data.network.models.users.reference

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only partnerIds may be null, so a missing brand_id_partner is tolerated. boatSize and boatSpeed
 * are maps of lists keyed by Int, unlike the flat lists.
 */
data class UserReferenceContent(
    @JsonKey("user_civilite_id")
    val userCivilityIds: List<UserReference>,
    @JsonKey("brand_id")
    val brandIds: List<UserReference>,
    @JsonKey("brand_id_partner")
    val partnerIds: List<UserReference>?,
    @JsonKey("boat_owner")
    val boatOwner: List<UserReference>,
    @JsonKey("boat_type")
    val boatType: List<UserReference>,
    @JsonKey("boat_size")
    val boatSize: Map<Int, List<UserReference>>,
    @JsonKey("boat_speed")
    val boatSpeed: Map<Int, List<UserReference>>,
    @JsonKey("boat_navigation_type")
    val boatNavigationType: List<UserReference>,
    @JsonKey("boat_navigation_area")
    val boatNavigationArea: List<UserReference>,
    @JsonKey("country_id")
    val countriesId: List<UserReference>
)
