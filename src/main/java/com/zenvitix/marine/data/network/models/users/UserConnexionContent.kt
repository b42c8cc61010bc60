/*
 * Holds the body of a login reply as Gson maps it from JSON, with the error flag, code and message
 * beside the account and subscription data.
 */
package com.zenvitix.marine.data.network.models.users

import com.google.gson.annotations.SerializedName

/**
 * Each field is read under the JSON key in its SerializedName, not the Kotlin name, and message,
 * email, subscriptions and errorDetail are nullable.
 */
data class UserConnexionContent(
    @SerializedName("err") val error: Boolean,
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("id") val id: String,
    @SerializedName("email") val email: String?,
    @SerializedName("client_version") val clientVersion: Int = 0,
    @SerializedName("num_client") val numClient: Int = 0,
    @SerializedName("subscriptions") val subscriptions: UserConnexionSubscriptions?,
    @SerializedName("error_detail") val errorDetail: UserConnexionDetail?
)
