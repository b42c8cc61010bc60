/*
 * Carries per-field login error text, read from the email and password_hash keys.
 */
package com.zenvitix.marine.data.network.models.users

import com.google.gson.annotations.SerializedName

data class UserConnexionDetail(
    @SerializedName("email") val email: String?,
    @SerializedName("password_hash") val password: String?
)
