/*
 * Pairs the response message with the active subscriptions, which may be null or an empty list.
 */
package com.zenvitix.marine.data.network.models.users.subscriptions

import com.zenvitix.marine.data.network.models.users.account.Message
import com.google.gson.annotations.SerializedName

data class SubscriptionContent(
    @SerializedName("message") val message: Message,
    @SerializedName("active") val active: List<Subscription>? = emptyList(),
)
