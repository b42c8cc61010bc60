package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * message text is nullable, even when error is true.
 */
data class UserContentMessage(
    @field:b_2("error")
    val error: Boolean,
    @field:b_2("message")
    val message: String?
)
