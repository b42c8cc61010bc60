package weather

/**
 * A UV index.
 */
data class UvValue(@JvmField val value: Double)
