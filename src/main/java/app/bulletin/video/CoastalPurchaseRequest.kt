package app.bulletin.video

/**
 * Input for the coastal bulletin purchase flow, given to contract kind 0: the inshore zone to buy.
 */
data class CoastalPurchaseRequest(val zoneId: Long)
