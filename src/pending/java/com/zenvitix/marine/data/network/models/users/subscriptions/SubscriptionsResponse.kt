package com.zenvitix.marine.data.network.models.users.subscriptions

import wj.JsonKey

/**
 * The subscription payload is read from the "content" key.
 */
class SubscriptionsResponse (
    @JsonKey("content") val content: SubscriptionContent
)
