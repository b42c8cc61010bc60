package com.zenvitix.marine.data.network.models.users.subscriptions

import com.zenvitix.marine.data.network.models.users.account.Message
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * active defaults to an empty list but may still be null.
 */
data class SubscriptionContent(
    @JsonKey("message") val message: Message,
    @JsonKey("active") val active: List<Subscription>? = emptyList(),
)
