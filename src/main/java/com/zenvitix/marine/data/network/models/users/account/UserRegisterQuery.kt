package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Property email is tagged "mail", the same as in UserResetPasswordQuery.
 */
data class UserRegisterQuery(
    @field:b_2("mail")
    val email: String,
    @field:b_2("password")
    val password: String
)
