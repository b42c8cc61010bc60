package weather

/** Opens the bulletin of the entity of this type id and id, as [CalendarEntry] does; both must be set when handled. */
data class CalendarEntry2(val typeId: Int?, val entityId: Long?) : BulletinEntry()
