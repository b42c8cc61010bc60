package weather

/**
 * Ad targeting of a forecast location: the entity type and the entity id sent with its ad requests.
 */
data class AdSlot(val type: Int, val entity: Int)
