package weather

/**
 * Identifies an entity geographic point of interest used in a comparison.
 *
 * [typeId] The POI type.
 * [entityId] The ID of the entity.
 * [entityName] The name of the geographic POI.
 * [timezone] The timezone for the geographical location.
 */
data class CompareSpotEntry(
    val typeId: Int,
    val entityId: Long,
    val entityName: String,
    val timezone: String
) : BulletinEntry()
