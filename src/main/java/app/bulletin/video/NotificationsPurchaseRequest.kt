/*
 * Request for the alert-config purchase, kept until its result arrives.
 */
package app.bulletin.video

data class NotificationsPurchaseRequest(val id: Long, val name: String, val zone: String)
