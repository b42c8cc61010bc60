package com.zenvitix.marine.data.network.models.users.subscriptions

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The subscription payload is read from the "content" key.
 */
class SubscriptionsResponse (
    @JsonKey("content") val content: SubscriptionContent
)
