/*
 * Result of the alert-config purchase, paired with its starting request.
 */
package app.bulletin.video

data class NotificationsPurchaseResult(
  val isComplete: Boolean,
  val hasSubscription: Boolean,
  val request: NotificationsPurchaseRequest,
)
