/*
 * Holds the user's active subscriptions, read by Gson from the active key; the list is nullable.
 */
package com.zenvitix.marine.data.network.models.users

import com.google.gson.annotations.SerializedName
import com.zenvitix.marine.data.network.models.users.subscriptions.Subscription

data class UserConnexionSubscriptions(
    @SerializedName("active") val active: List<Subscription>? = emptyList()
)
