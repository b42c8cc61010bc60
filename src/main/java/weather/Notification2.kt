package weather

/**
 * The notification ID, name and zone.
 */
data class Notification2(val id: Long, val name: String, val zone: String)
