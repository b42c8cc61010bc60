package weather

/** Opens the bulletin of the entity of this type id and id; both must be set when the entry is handled. */
data class CalendarEntry(val typeId: Int?, val entityId: Long?) : BulletinEntry()
