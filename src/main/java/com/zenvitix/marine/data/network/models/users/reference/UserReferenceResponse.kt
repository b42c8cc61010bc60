/*
 * Gson reads the JSON key content into one UserReferenceContent holding all reference lists.
 */
package com.zenvitix.marine.data.network.models.users.reference

import com.google.gson.annotations.SerializedName

data class UserReferenceResponse(
    @SerializedName("content")
    val content: UserReferenceContent
)
