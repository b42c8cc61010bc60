package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Sends only the address, tagged "mail" as in UserRegisterQuery.
 */
data class UserResetPasswordQuery(
    @field:b_2("mail")
    val email: String
)
