package alerts.model

/**
 * Content state of an alerts screen whose content is open (its load has started).
 */
object OpenState
