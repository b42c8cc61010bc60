/*
 * Result of the coastal bulletin purchase, carrying the zone request.
 */
package app.bulletin.video

data class CoastalBulletinResult(val isComplete: Boolean, val request: CoastalPurchaseRequest)
