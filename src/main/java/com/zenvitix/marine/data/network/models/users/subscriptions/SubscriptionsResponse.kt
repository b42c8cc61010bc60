/*
 * Top-level response whose content key holds the subscription content.
 */
package com.zenvitix.marine.data.network.models.users.subscriptions

import com.google.gson.annotations.SerializedName

class SubscriptionsResponse (
    @SerializedName("content") val content: SubscriptionContent
)
