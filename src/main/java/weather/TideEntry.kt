package weather

/**
 * Bulletin action: open the tides of the location.
 */
data class TideEntry(
    val typeId: Int,
    val entityId: Long,
    val entityName: String,
    val attachedEntityName: String
) : BulletinEntry()
