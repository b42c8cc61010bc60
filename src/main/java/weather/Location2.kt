package weather

/**
 * Contains information about the target geographic locality as well as inland or coastal
 * bulletin data.
 */
data class Location2(
    val id: Long,
    val name: String,
    val underName: String,
    val type: Int,
    val coordinate: GeoCoordinates,
    val timezone: String,
    val inshore: Inshore?,
    val inland: Boolean,
    val shareReference: ShareReference2?,
    val notifications: Notification2?
)
