package weather

/**
 * Bulletin action: buy the coastal bulletin of the inshore zone [request].
 */
data class CoastalPurchaseEntry(val request: Long) : BulletinEntry()
