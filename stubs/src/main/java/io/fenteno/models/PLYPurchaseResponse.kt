// Stand-in for the paywall SDK's io.fenteno.models.PLYPurchaseResponse, whose class is missing from
// this source tree: the user's purchases as the paywall server lists them with a validated receipt.
package io.fenteno.models

class PLYPurchaseResponse(
    val subscriptions: List<PLYSubscriptionData> = emptyList(),
    val nonConsumables: List<PLYSubscriptionData> = emptyList(),
    val expiredSubscriptions: List<PLYSubscriptionData> = emptyList()
)

/** The user's running subscriptions and non-consumable purchases. */
fun PLYPurchaseResponse.toSubscriptionData(): List<PLYSubscriptionData> = subscriptions + nonConsumables

/** The user's expired subscriptions. */
fun PLYPurchaseResponse.toExpiredSubscriptionData(): List<PLYSubscriptionData> = expiredSubscriptions
