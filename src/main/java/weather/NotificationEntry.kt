/*
 * A bulletin entry wrapping one notification with its ID, name and zone.
 */
package weather

data class NotificationEntry(val notification: Notification2) : BulletinEntry()
