package com.zenvitix.marine.data.network.models.users.reference

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Id and name pair reused for every lookup list in UserReferenceContent.
 */
data class UserReference(
    @JsonKey("id") val id: Int,
    @JsonKey("name") val name: String
)
