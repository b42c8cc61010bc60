package weather

/**
 * Inshore data of a location.
 *
 * [type] The inshore type.
 * [id] The ID of the related location, if any.
 * [previousId] The ID of the previous location, if any.
 * [nextId] The ID of the next location, if any.
 */
data class Inshore(val type: Int, val id: Long?, val previousId: Long?, val nextId: Long?)
